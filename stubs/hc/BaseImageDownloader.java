// Stand-in for Universal Image Loader's BaseImageDownloader: UIL's own class.
package hc;

import android.content.Context;

public class BaseImageDownloader extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {

    public BaseImageDownloader(Context context) {
        super(context);
    }
}
