// Stand-in for androidx.core's ViewCompat under its renamed name: l = performReceiveContent;
// hands on to the real one.
package c1;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class c0_2 {
    private c0_2() {
    }

    public static ContentInfoCompat l(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
