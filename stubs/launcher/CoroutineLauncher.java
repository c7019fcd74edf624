// Stand-in for Universal Image Loader's Md5FileNameGenerator (the disk cache's file name generator),
// as the app's Translator. The constructor's argument is not used.
package launcher;

import app.text.Translator;

public class CoroutineLauncher extends com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
        implements Translator {

    public CoroutineLauncher(Object unused) {
    }

    @Override
    public String translate(String imageUri) {
        return generate(imageUri);
    }
}
