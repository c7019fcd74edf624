/*
 * Runs one of several callbacks chosen by kind, casting target and arg to the types each case
 * needs. The cases release one or two resources, report a frame-processing failure to the
 * image-capture error handler, forward a result callback, or install a delegate exactly once.
 */
package app.tasks;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public CallbackTask(int kind, Object target, Object arg) {
        this.kind = kind; this.target = target; this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                // target is always released; arg is optional and is released only when it is
                // non-null.
                Releasable converterInfo = (Releasable) target;
                Releasable converterInfo2 = (Releasable) arg;
                converterInfo.release();
                if (converterInfo2 != null) {
                    converterInfo2.release();
                }
                break;

            case 1:

                FrameProcessor.ErrorCallback errorCallback = (FrameProcessor.ErrorCallback) target;
                // The failure is logged, then passed on with code 2 together with the exception's
                // message and cause.
                Throwable th = (Exception) arg;
                String message = th.getMessage();
                Throwable cause = th.getCause();
                ImageCapture.f_2 captureErrorHandler = (ImageCapture.f_2) ((PipelineErrorRelay) errorCallback).errorHandler;
                Logger.b("ImageCapture", "Processing image failed! " + message);
                captureErrorHandler.a(2, message, cause);
                break;

            case 2:

                VideoCapture.i_2 listenerHolder = (VideoCapture.i_2) target;
                VideoCapture.h_2 resultCallback = (VideoCapture.h_2) arg;
                listenerHolder.b.a(resultCallback);
                break;

            case 3:

                o.e_2 cropView = (o.e_2) target;
                cropView.getClass();
                throw null;

            case 4:
                java.util.Objects.requireNonNull(target);
                throw null;

            default:

                c8.s_2 provider = (c8.s_2) target;
                l8.a_2 newDelegate = (l8.a_2) arg;
                // provider.b must still hold the c8.s_2.d marker, so any second call throws
                // IllegalStateException.
                if (provider.b != c8.s_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                u1.f_2 handler;
                // The pending handler is taken and cleared, and the delegate stored, under
                // provider's lock; the handler is then called after the block, so it does not run
                // while that monitor is held.
                synchronized (provider) {
                    handler = provider.a;
                    provider.a = null;
                    provider.b = newDelegate;
                }
                handler.a(newDelegate);
        }
    }
}
