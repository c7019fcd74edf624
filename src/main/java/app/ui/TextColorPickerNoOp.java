package app.ui;

/**
 * Shared stateless callback that does nothing when invoked.
 */
public final class TextColorPickerNoOp extends ed.g_2 implements dd.a_2 {
    public static final TextColorPickerNoOp INSTANCE = new TextColorPickerNoOp();

    public TextColorPickerNoOp() {
        super(0);
    }

    @Override
    public final Object h() {
        return tc.g_2.a;
    }
}
