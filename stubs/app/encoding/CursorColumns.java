// Stand-in for Firebase datatransport's Encoding under a renamed name: the encoding name of the
// stored events.
package app.encoding;

public final class CursorColumns {
    public final String name;

    public CursorColumns(String name) {
        this.name = name;
    }
}
