/*
 * A frame wrapper that passes close to its superclass only once; the atomic getAndSet makes every
 * later or racing call a no-op.
 */
package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceImage extends ForwardingFrame {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public CloseOnceImage(CameraFrame delegate) {
        super(delegate);
    }

    @Override
    public final void close() {
        if (!closed.getAndSet(true)) {
            super.close();
        }
    }
}
