package app.tasks;

import android.graphics.SurfaceTexture;

import androidx.camera.view.PreviewView;

// Runnable whose work is selected by type.
// Its live branches hand a surface request's result to its listener (type 1) and report a preview
// texture's new frame (other types); nothing here constructs it.
public final class SurfaceCallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(). What first and second hold depends on it.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                throw null;
            // Type 1 passes second to first as its result.
            case 1:
                ((SurfaceRequest.ResultListener) this.first).onResult((SurfaceRequest.Result) this.second);
                return;
            case 2:
                throw null;
            // Any type other than 0, 1 and 2 reads the texture's timestamp, then calls the preview
            // callback.
            default:
                PreviewView.d_2 callback = (PreviewView.d_2) this.first;
                ((SurfaceTexture) this.second).getTimestamp();
                callback.a();
                return;
        }
    }

    public SurfaceCallbackRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
