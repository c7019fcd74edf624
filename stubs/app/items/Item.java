// Stand-in for a library list item under a renamed name: bind attaches it to a holder.
package app.items;

public interface Item {
    void bind(Object holder);
}
