// Stand-in for CameraX's CaptureStage under a renamed name; Default = DefaultCaptureStage.
package app.pipeline;

public interface CaptureStep {
    final class Default implements CaptureStep {
    }
}
