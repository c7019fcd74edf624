/*
 * Supplies a single integer through value, with no other state exposed.
 */
package app.tasks;

public interface ValueSource {

    int value();
}
