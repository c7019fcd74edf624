// Stand-in for a CameraX camera2 interface under a renamed name (no member of it is called).
package p;

public interface n_2 {
}
