// Stand-in for appcompat's AlertDialog and AlertDialog.Builder under their renamed names: the
// builder's params (a) carry the view (p), cancelable (k), message (f), positive button (g, h),
// dismiss listener (l) and context (a); a() creates the dialog. Hands on to the real AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 extends AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        /** create() */
        public b_2 a() {
            b_2 dialog = new b_2(a.a);
            if (a.p != null) {
                dialog.setView(a.p);
            }
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            }
            dialog.setCancelable(a.k);
            if (a.l != null) {
                dialog.setOnDismissListener(a.l);
            }
            return dialog;
        }
    }

    /** AlertController.AlertParams */
    public static class Params {
        public final Context a;
        public View p;
        public boolean k = true;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public DialogInterface.OnDismissListener l;

        Params(Context context) {
            a = context;
        }
    }
}
