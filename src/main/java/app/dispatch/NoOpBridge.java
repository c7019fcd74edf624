/*
 * Declares an empty final class that adds no members to the interface it implements.
 */
package app.dispatch;

public final class NoOpBridge implements y1.f_2 {
}
