// Stand-in for CameraX capture-result details under a renamed name.
package app.pipeline;

public final class ResultDetails {
}
