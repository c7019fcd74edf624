// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection under a renamed name
// (dispatchAll = execute).
package arch;

public interface Function {
    Object dispatchAll();
}
