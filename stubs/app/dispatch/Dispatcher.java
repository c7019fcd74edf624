// Stand-in for a renamed library class: Entry is the captured owner of the branch of
// app.tasks.FetchCompletionCallback.apply, an optimiser-merged lambda of Firebase datatransport's
// event store (see app.items.Item). Only the type is used; which class it is the code doesn't tell.
package app.dispatch;

public final class Dispatcher {
    public static final class Entry {
    }
}
