// Stand-in for CameraX's CaptureBundle under a renamed name: steps = getCaptureStages.
package app.pipeline;

import java.util.List;

public interface CaptureStepBundle {
    List<CaptureStep> steps();
}
