/*
 * Maps a FilterType to a new filter object by the enum's ordinal. NONE maps to ib.g_2 and each
 * other type maps to a jb class, so the switch depends on the order in which the enum is declared.
 */
package app.ui;

public final class FilterFactory {

    public static jb.e_2 createFilter(FilterFactory.FilterType type) {
        try {
            jb.e_2 filter;
            // CONTRAST (1) gives jb.b_2, INVERT (2) gives jb.a_2, MAGIC (3) gives jb.g_2 and
            // GRAYSCALE (4) gives jb.f_2. NONE (0) falls to default. Reordering FilterType
            // silently changes this mapping.
            switch (type.ordinal()) {
                case 1:
                    filter = new jb.b_2();
                    break;
                case 2:
                    filter = new jb.a_2();
                    break;
                case 3:
                    filter = new jb.g_2();
                    break;
                case 4:
                    filter = new jb.f_2();
                    break;
                default:
                    filter = new ib.g_2();
            }

            return filter;
        } catch (Throwable e) {
            // A null type fails at ordinal() and is rethrown here unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum FilterType {
        NONE,
        CONTRAST,
        INVERT,
        MAGIC,
        GRAYSCALE
    }
}
