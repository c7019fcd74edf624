// Stand-in for GPUImage's GPUImageColorInvertFilter under its renamed name: 1 - colour, on the CPU
// (see jb.e_2).
package jb;

public class a_2 extends e_2 {
    @Override
    protected void filter(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = 1f - rgb[i];
        }
    }
}
