// Stand-in for CameraX's camera2 Camera2CameraImpl under a renamed name (no member is called).
package app.tasks;

public final class CameraSession {
}
