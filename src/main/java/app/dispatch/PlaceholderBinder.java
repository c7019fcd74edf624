/*
 * Empty final class that the kind 0 branches of ActionRunnable and DialogRunnable cast a captured
 * value to.
 */
package app.dispatch;

public final class PlaceholderBinder implements y1.b_2 {
}
