// Stand-in for androidx.core's ContentInfoCompat builders under their renamed names: b_2 = the
// builder (a = setLinkUri), a_2 / c_2 = its API 31+ and older forms; both hand on to the real
// ContentInfoCompat.Builder.
package c1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class c {
    private c() {
    }

    public interface b_2 {
        void a(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static class c_2 implements b_2 {
        private final ContentInfoCompat.Builder builder;

        public c_2(ClipData clip, int source) {
            this.builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void a(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    public static final class a_2 extends c_2 {
        public a_2(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
