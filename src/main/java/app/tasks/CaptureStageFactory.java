/*
 * Builds the capture-step bundle: create wraps one default step in a list, and CaptureStageList
 * keeps a read-only copy that steps hands back.
 */
package app.tasks;

import app.pipeline.CaptureStep;
import app.pipeline.CaptureStepBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CaptureStageFactory {
    public static CaptureStageList create() {
        return new CaptureStageList(Arrays.asList(new CaptureStep.Default()));
    }

    public static final class CaptureStageList implements CaptureStepBundle {
        public final List<CaptureStep> mCaptureStages;

        public CaptureStageList(List<CaptureStep> captureStages) {
            // Null or empty input is rejected, so steps never returns an empty list.
            if (captureStages == null || captureStages.isEmpty()) {
                throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
            }
            // Copying first means later changes to the caller's list do not reach this bundle.
            mCaptureStages = Collections.unmodifiableList(new ArrayList<>(captureStages));
        }

        @Override
        public final List<CaptureStep> steps() {
            return mCaptureStages;
        }
    }
}
