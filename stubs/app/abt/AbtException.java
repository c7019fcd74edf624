// Stand-in for Firebase A/B Testing's AbtException under a renamed name.
package app.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
