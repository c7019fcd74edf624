// Stand-in for GPUImage's GPUImageFilter under its renamed name, the base of the page filters. OpenGL
// does not run under Robolectric, so what each filter's fragment shader computes is done on the
// bitmap's pixels on the CPU (apply); this base passes the colours through, as GPUImageFilter does.
package jb;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class e_2 extends GPUImageFilter {

    /** The shader's colour maths for one pixel: r, g, b in 0..1, changed in place. */
    protected void filter(float[] rgb) {
    }

    /** A new ARGB_8888 bitmap of the same size: every pixel filtered, alpha kept. */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[0] = ((p >> 16) & 0xff) / 255f;
            rgb[1] = ((p >> 8) & 0xff) / 255f;
            rgb[2] = (p & 0xff) / 255f;
            filter(rgb);
            pixels[i] = (p & 0xff000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int channel(float value) {
        // the shader output is clamped to 0..1 when written
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    /** GPUImageContrastFilter: (c - 0.5) * contrast + 0.5 */
    static void contrast(float[] rgb, float contrast) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
        }
    }

    /** GPUImageGrayscaleFilter's and GPUImageSaturationFilter's luminance weights */
    static float luminance(float[] rgb) {
        return rgb[0] * 0.2125f + rgb[1] * 0.7154f + rgb[2] * 0.0721f;
    }
}
