// Stand-in for a CameraX image-capture node under a renamed name (no member is called).
package o;

public final class e_2 {
}
