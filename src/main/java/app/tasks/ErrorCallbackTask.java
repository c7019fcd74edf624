/*
 * Reports a failed image save to the listener held by saver.g, wrapping the message and cause in a
 * CodedException whose code is 1 when errorType is 1 and 0 for any other value.
 */
package app.tasks;

public final class ErrorCallbackTask implements Runnable {
    public final ImageSaver saver;
    public final int errorType;
    public final String message;
    public final Throwable cause;
    public ErrorCallbackTask(ImageSaver imageSaver, int errorType, String message, Exception cause) {
        this.saver = imageSaver; this.errorType = errorType; this.message = message; this.cause = cause;
    }

    @Override
    public final void run() {
        ((ImageCapture$a) saver.g).val$a.onError(new CodedException(
                errorType == 1 ? 1 : 0,
                message, cause));
    }
}
