// Stand-in for Universal Image Loader's DisplayImageOptions under its renamed name: the builder's
// switches are fields (cacheInMemory, cacheOnDisk, resetOnLoad = resetViewBeforeLoading); options holds
// the real options built from them.
package imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayOptions {
    public final DisplayImageOptions options;

    public DisplayOptions(Builder builder) {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(builder.cacheInMemory)
                .cacheOnDisk(builder.cacheOnDisk)
                .resetViewBeforeLoading(builder.resetOnLoad)
                .build();
    }

    public static class Builder {
        public boolean cacheInMemory;
        public boolean cacheOnDisk;
        public boolean resetOnLoad;
    }
}
