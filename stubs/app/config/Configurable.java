// Stand-in for CameraX's TargetConfig under a renamed name.
package app.config;

public interface Configurable<T> {
}
