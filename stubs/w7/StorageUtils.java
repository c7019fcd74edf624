// Stand-in for Universal Image Loader's StorageUtils: f is getCacheDirectory(context, preferExternal).
package w7;

import android.content.Context;

import java.io.File;

public final class StorageUtils {

    public static File f(Context context, boolean preferExternal) {
        return com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context, preferExternal);
    }
}
