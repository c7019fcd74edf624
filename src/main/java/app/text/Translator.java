/*
 * Declares one operation that maps a text string to another string.
 */
package app.text;

public interface Translator {
    String translate(String text);
}
