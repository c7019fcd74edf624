// Stand-in for a CameraX image-processing resource under a renamed name: release frees it.
package app.tasks;

public interface Releasable {
    void release();
}
