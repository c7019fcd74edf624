// Stand-in for Universal Image Loader's ImageSize under its renamed name: the target size of a load.
package imaging;

public class ImageSize extends com.nostra13.universalimageloader.core.assist.ImageSize {
    public ImageSize(int width, int height) {
        super(width, height);
    }
}
