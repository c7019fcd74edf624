// Stand-in for Universal Image Loader's DiskCache interface.
package xb;

public interface DiskCache extends com.nostra13.universalimageloader.cache.disc.DiskCache {
}
