// Stand-in for Firebase datatransport's SQLiteEventStore.Function under a renamed name.
package app.functions;

public interface Mapper {
    Object apply(Object input);
}
