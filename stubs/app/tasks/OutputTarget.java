// Stand-in for CameraX's image-capture request callback holder under a renamed name (no member is
// called).
package app.tasks;

public interface OutputTarget {
}
