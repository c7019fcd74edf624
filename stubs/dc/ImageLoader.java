// Stand-in for Universal Image Loader's ImageLoader singleton: e() is getInstance(), a the installed
// configuration, b its engine. The work is done by UIL's shared ImageLoader (see ImageLoaderEngine).
package dc;

public final class ImageLoader {

    private static volatile ImageLoader instance;

    public ImageLoaderConfiguration a;

    public ImageLoaderEngine b;

    public static ImageLoader e() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }
}
