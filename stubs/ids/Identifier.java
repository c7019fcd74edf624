// Stand-in for a renamed library class that the code only builds from a string (in the merged
// helper androidx.activity.LibraryHelpers.d, which nothing calls); no member of it is used, and
// which library it comes from the code doesn't tell.
package ids;

public final class Identifier {
    public Identifier(String id) {
    }
}
