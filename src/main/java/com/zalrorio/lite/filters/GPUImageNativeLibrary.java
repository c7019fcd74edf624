/*
 * Declares native YUV-to-RGBA conversion and bitmap adjustment, loading the yuv-decoder library
 * when the class initializes.
 */
package com.zalrorio.lite.filters;

import android.graphics.Bitmap;

public class GPUImageNativeLibrary {
  public static native void YUVtoRBGA(byte[] yuv, int width, int height, int[] out);

  public static native void adjustBitmap(Bitmap bitmap);

  static {
    System.loadLibrary("yuv-decoder");
  }
}
