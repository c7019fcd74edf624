// Stand-in for Universal Image Loader's ImageLoaderEngine: building it installs the configuration in
// UIL's shared ImageLoader (ImageLoader.getInstance().init), which makes UIL's real engine.
package dc;

public final class ImageLoaderEngine {

    public final ImageLoaderConfiguration configuration;

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration.real);
    }
}
