// Stand-in for a renamed library type: the input of the branch of
// app.tasks.FetchCompletionCallback.apply, an optimiser-merged lambda of Firebase datatransport's
// event store (apply = SQLiteEventStore.Function's, app.functions.Mapper). bind is its one member
// called, on a branch the optimiser ended in throw null; which class it is the code doesn't tell.
package app.items;

public interface Item {
    void bind(Object holder);
}
