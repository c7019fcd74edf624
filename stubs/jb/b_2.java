// Stand-in for GPUImage's GPUImageContrastFilter under its renamed name ("Magic"): the shader's maths
// on the CPU (see jb.e_2), at the library's default contrast of 1.2.
package jb;

public class b_2 extends e_2 {
    public float contrast = 1.2f;

    @Override
    protected void filter(float[] rgb) {
        contrast(rgb, contrast);
    }
}
