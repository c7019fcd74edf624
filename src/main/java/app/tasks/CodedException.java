/*
 * A checked exception that carries an integer error code alongside the usual message and cause.
 */
package app.tasks;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int error, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = error;
    }
}
