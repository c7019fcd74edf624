// Stand-in for the image compressor library (id.zelory Compressor 2.x), not served here: decodes
// the image and writes it again in the format and at the quality asked, into the destination
// directory, under the source's name with the format's extension (never over the source).
package compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Compressor {
    private String destinationDirectoryPath;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setDestinationDirectoryPath(String path) {
        destinationDirectoryPath = path;
        return this;
    }

    public Compressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compressor setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
        return this;
    }

    public File compress(File imageFile) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Not an image: " + imageFile);
        }
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        String extension = compressFormat == Bitmap.CompressFormat.JPEG ? "jpg"
                : compressFormat == Bitmap.CompressFormat.PNG ? "png" : "webp";
        File directory = new File(destinationDirectoryPath);
        directory.mkdirs();
        String base = dot > 0 ? name.substring(0, dot) : name;
        File out = new File(directory, base + "." + extension);
        // A source already in the destination directory is kept: the copy takes another name.
        if (out.getCanonicalPath().equals(imageFile.getCanonicalPath())) {
            out = new File(directory, base + "_compressed." + extension);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
