// Stand-in for Universal Image Loader's BaseImageDecoder: UIL's own class.
package gc;

public class BaseImageDecoder extends com.nostra13.universalimageloader.core.decode.BaseImageDecoder {

    public BaseImageDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
