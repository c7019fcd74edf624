// Stand-in for androidx.core's InputContentInfoCompat under its renamed name: a is its impl
// (a = getContentUri, b = requestPermission, c = getLinkUri, d = getDescription, e = unwrap);
// hands on to the real one.
package app.bridge;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class g_2 {
    public final Impl a;

    public g_2(InputContentInfoCompat info) {
        this.a = new Impl(info);
    }

    public static final class Impl {
        private final InputContentInfoCompat info;

        Impl(InputContentInfoCompat info) {
            this.info = info;
        }

        public Uri a() {
            return info.getContentUri();
        }

        public void b() {
            info.requestPermission();
        }

        public Uri c() {
            return info.getLinkUri();
        }

        public ClipDescription d() {
            return info.getDescription();
        }

        public Object e() {
            return info.unwrap();
        }
    }
}
