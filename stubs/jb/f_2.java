// Stand-in for GPUImage's GPUImageGrayscaleFilter under its renamed name: every channel becomes the
// luminance, on the CPU (see jb.e_2).
package jb;

public class f_2 extends e_2 {
    @Override
    protected void filter(float[] rgb) {
        float luminance = luminance(rgb);
        rgb[0] = luminance;
        rgb[1] = luminance;
        rgb[2] = luminance;
    }
}
