// Stand-in for firebase-components' Deferred.DeferredHandler under a renamed name: a = handle, which
// is handed the provider once it is supplied.
package u1;

public interface f_2 {
    void a(l8.a_2 provider);
}
