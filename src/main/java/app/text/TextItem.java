/*
 * Holder of a text with an int kind, a selected flag and an index. toString returns the text for
 * every kind, so kind only matters to code that reads the field directly.
 */
package app.text;

public final class TextItem
{
    public int kind;
    public String text;
    public boolean selected;
    public int index;
    public TextItem(String text, int kind)
    {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final String toString()
    {
        switch (kind)
        {
            case 1:
            case 2:
            case 3:
            case 4:
                return text;

            case 5:
            case 6:
                return text;

            default:
                return text;
        }
    }

}
