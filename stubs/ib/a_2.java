// Stand-in for GPUImage's GPUImage class under its renamed name: a is the renderer, b the filter, c the
// image, d the scale type, a(Bitmap) is getBitmapWithFilterApplied. OpenGL does not run under
// Robolectric, so the filter's colour maths is computed on the bitmap on the CPU (see jb.e_2).
package ib;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {
    public final f_2 a;
    public jb.e_2 b;
    public Bitmap c;
    public int d;

    public a_2(Context context) {
        b = new g_2();
        a = new f_2(b);
    }

    /** The bitmap through the current filter, as a new bitmap. */
    public Bitmap a(Bitmap bitmap) {
        // what a draw would do first: the queued set-up
        a.draw();
        return b.apply(bitmap);
    }
}
