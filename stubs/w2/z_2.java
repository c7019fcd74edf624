// Stand-in for the Play Billing client's broadcast manager under its renamed name: b is the
// context, c the receiver (y_2) it registers.
package w2;

import android.content.Context;

public final class z_2 {
    public final Object b;
    public final Object c;

    public z_2(Context context) {
        this.b = context;
        this.c = new y_2(this);
    }
}
