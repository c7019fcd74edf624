// Stand-in for CameraX's FutureCallback under a renamed name: a = onSuccess, b = onFailure.
package s;

public interface c {
    void a(Object result);

    void b(Throwable t);
}
