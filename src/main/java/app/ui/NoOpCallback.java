package app.ui;

/**
 * Shared stateless callback that does nothing when invoked.
 */
public final class NoOpCallback extends ed.g_2 implements dd.a_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object h() {
        return tc.g_2.a;
    }
}
