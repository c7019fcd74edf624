// Stand-in for CameraX's ForwardingImageProxy over app.tasks.CameraFrame under a renamed name:
// closing it closes the frame it wraps.
package app.tasks;

public abstract class ForwardingFrame implements AutoCloseable {
    public final CameraFrame delegate;

    protected ForwardingFrame(CameraFrame delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        delegate.close();
    }
}
