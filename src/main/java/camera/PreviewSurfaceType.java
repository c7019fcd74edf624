/*
 * Gives each preview surface type an integer code, 0 through 2.
 */
package camera;

public enum PreviewSurfaceType implements CodedEnum {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    public int value;

    private PreviewSurfaceType(int value) {
        this.value = value;
    }
}
