// Stand-in for the colour-picker library's swatch shape (renamed b4; the library is not served).
package b4;

public enum a_2 {
    CIRCLE,
    SQUARE
}
