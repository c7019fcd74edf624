// Stand-in for firebase-components' Provider (javax.inject.Provider) under a renamed name.
package l8;

public interface a_2<T> {
    T get();
}
