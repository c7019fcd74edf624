package imaging;

import android.graphics.Bitmap;

/**
 * What an image load hands back: the decoded image and the turn (degrees) its EXIF data asks for.
 */
public final class ImageProcessor {
    private ImageProcessor() {
    }

    public interface ResultListener {
        void onResult(ProcessedImage processedImage);
    }

    public static class ProcessedImage {
        public final Bitmap image;
        public final int details;

        public ProcessedImage(Bitmap image, int details) {
            this.image = image;
            this.details = details;
        }
    }
}
