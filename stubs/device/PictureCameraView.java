// Stand-in for the camera device, which the host (Robolectric) lacks: its legacy Camera lists no
// cameras and never delivers a JPEG, and Camera2 gives no frames. When a run names a picture (system
// property "camera.picture" = an image file), this CameraView's engine is a device whose every shot
// is that image, handed over as the JPEG a camera makes; the view and the app's listener do the rest.
// Without the property it is the library's CameraView as it is.
package device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.Camera1Engine;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.engine.orchestrator.CameraState;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PictureCameraView extends CameraView {
    public static final String PICTURE = "camera.picture";

    public PictureCameraView(Context context) {
        super(context);
    }

    public PictureCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CameraEngine instantiateCameraEngine(Engine engine, CameraEngine.Callback callback) {
        if (System.getProperty(PICTURE) == null) {
            return super.instantiateCameraEngine(engine, callback);
        }
        return new PictureEngine(callback);
    }

    /** A back camera with a torch, whose sensor sees the named image. */
    static final class PictureEngine extends Camera1Engine {
        PictureEngine(Callback callback) {
            super(callback);
        }

        @Override
        protected boolean collectCameraInfo(Facing facing) {
            return facing == Facing.BACK;
        }

        @Override
        protected Task<CameraOptions> onStartEngine() {
            mCameraOptions = new CameraOptions() {
                {
                    supportedFacing.add(Facing.BACK);
                    supportedFlash.add(Flash.OFF);
                    supportedFlash.add(Flash.TORCH);
                    supportedPictureFormats.add(PictureFormat.JPEG);
                }
            };
            return Tasks.forResult(mCameraOptions);
        }

        @Override
        protected Task<Void> onStopEngine() {
            mCameraOptions = null;
            return Tasks.forResult(null);
        }

        @Override
        public void setFlash(Flash flash) {
            mFlash = flash;
        }

        @Override
        public void takePicture(PictureResult.Stub stub) {
            // A closed camera takes no picture.
            if (!getState().isAtLeast(CameraState.ENGINE)) {
                return;
            }
            getCallback().dispatchOnPictureShutter(false);
            Bitmap image = null;
            try {
                byte[] bytes = Files.readAllBytes(Paths.get(System.getProperty(PICTURE)));
                image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException | RuntimeException ignored) {
                // An unreadable picture is a failed shot, as below.
            }
            if (image == null) {
                onPictureResult(null, new CameraException(new IllegalStateException("no picture at " + System.getProperty(PICTURE)), CameraException.REASON_PICTURE_FAILED));
                return;
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            stub.isSnapshot = false;
            stub.facing = Facing.BACK;
            stub.format = PictureFormat.JPEG;
            stub.rotation = 0;
            stub.size = new Size(image.getWidth(), image.getHeight());
            stub.data = jpeg.toByteArray();
            onPictureResult(stub, null);
        }
    }
}
