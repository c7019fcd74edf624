// Stand-in for Universal Image Loader's DisplayImageOptions (+ Builder): the Builder is UIL's own,
// and the options it builds are kept in `real`.
package dc;

public final class DisplayImageOptions {

    public final com.nostra13.universalimageloader.core.DisplayImageOptions real;

    public DisplayImageOptions(Builder builder) {
        this.real = builder.build();
    }

    public static class Builder extends com.nostra13.universalimageloader.core.DisplayImageOptions.Builder {
    }
}
