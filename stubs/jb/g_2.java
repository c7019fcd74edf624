// Stand-in for the GPUImage filter behind "Magic 1" under its renamed name. The code gives no
// parameters: the app builds it with no arguments and nothing tells which filter it is or its
// values, so the set-up here is chosen: a document clean-up, GPUImageSaturationFilter's maths at
// 1.5 (colours away from their grey) followed by GPUImageContrastFilter's at 1.5, on the CPU (see
// jb.e_2).
package jb;

public class g_2 extends e_2 {
    public float saturation = 1.5f;
    public float contrast = 1.5f;

    @Override
    protected void filter(float[] rgb) {
        float luminance = luminance(rgb);
        for (int i = 0; i < 3; i++) {
            rgb[i] = luminance + (rgb[i] - luminance) * saturation;
        }
        contrast(rgb, contrast);
    }
}
