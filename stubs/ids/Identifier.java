// Stand-in for an identifier value under a renamed name: the text it is made from.
package ids;

public final class Identifier {
    public final String id;

    public Identifier(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
