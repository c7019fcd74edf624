// Stand-in for Universal Image Loader's HashCodeFileNameGenerator, as the app's Translator.
package m6;

import app.text.Translator;

public class HashCodeFileNameGenerator extends com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator
        implements Translator {

    @Override
    public String translate(String imageUri) {
        return generate(imageUri);
    }
}
