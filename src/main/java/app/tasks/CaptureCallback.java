/*
 * A final class configurable against a CameraRuntime, with a factory interface that produces
 * instances.
 */
package app.tasks;

import app.config.Configurable;

public final class CaptureCallback implements Configurable<CameraRuntime> {

    public interface Factory {
        CaptureCallback create();
    }
}
