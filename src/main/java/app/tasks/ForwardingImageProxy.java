package app.tasks;

import android.graphics.Rect;

import java.util.Collection;
import java.util.HashSet;

public abstract class ForwardingImageProxy implements ImageProxy {

    /** Listener which is informed when this image proxy is closed. */
    public interface a_2 {
        void a(ImageProxy imageProxy);
    }

    public final ImageProxy b;
    public final Object a = new Object();
    public final HashSet c = new HashSet<>();

    /**
     * Constructor which takes another ImageProxy to forward all methods to.
     *
     * @param img the forwarding target
     */
    public ForwardingImageProxy(ImageProxy img) {
        b = img;
    }

    /** Adds a listener which will be informed when the ImageProxy is closed. */
    public final void a(ForwardingImageProxy.a_2 listener) {
        synchronized (a) {
            c.add(listener);
        }
    }

    @Override
    public void close() {
        b.close();
        Collection<ForwardingImageProxy.a_2> listenersCollection;
        synchronized (a) {
            listenersCollection = new HashSet<>(c);
        }

        for (ForwardingImageProxy.a_2 listener : listenersCollection) {
            listener.a(this);
        }
    }

    @Override
    public ResultInfo F() {
        return b.F();
    }
    @Override
    public final ImageProxy.a_2[] e() {
        return b.e();
    }
    @Override
    public final int getFormat() {
        return b.getFormat();
    }
    @Override
    public int getHeight() {
        return b.getHeight();
    }
    @Override
    public int getWidth() {
        return b.getWidth();
    }
    @Override
    public Rect n() {
        return b.n();
    }
}
