// Stand-in for GPUImage's plain GPUImageFilter as the app uses it for "Original": colours pass through.
package ib;

public class g_2 extends jb.e_2 {
}
