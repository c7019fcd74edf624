// Stand-in for Firebase's LibraryVersionComponent under a renamed name: Extractor = its
// VersionExtractor.
package app.platform;

import android.content.Context;

public final class LibraryInfo {
    public interface Extractor {
        String extract(Context context);
    }
}
