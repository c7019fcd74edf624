// Stand-in for CameraX's ImagePipeline error relay under a renamed name: errorHandler gets the
// processing errors.
package app.tasks;

public final class PipelineErrorRelay implements FrameProcessor.ErrorCallback {
    public final Object errorHandler;

    public PipelineErrorRelay(Object errorHandler) {
        this.errorHandler = errorHandler;
    }
}
