/*
 * CaptureListener subclass that only carries the CaptureState given at construction, for code that
 * reads its state field.
 */
package app.tasks;

import camera.CaptureListener;
import camera.CaptureState;

public final class StateHolder extends CaptureListener {
    public final CaptureState state;

    public StateHolder(CaptureState captureState) {
        super();
        this.state = captureState;
    }
}
