// Stand-in for a library dispatcher under a renamed name: only the entry type is used.
package app.dispatch;

public final class Dispatcher {
    public static final class Entry {
    }
}
