// Stand-in for CameraX's image-capture ProcessingNode under a renamed name: only its error
// callback type.
package app.tasks;

public final class ProcessingPipeline {
    public interface ErrorCallback {
    }
}
