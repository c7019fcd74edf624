// Stand-in for emoji2's MetadataListReader under a renamed name (emoji2 is not used here): a = read.
// It finds the emoji metadata in the font file's OpenType 'meta' table (its 'Emji' entry) and
// hands back those bytes unparsed; a font without it fails with the library's "Cannot read
// metadata.".
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class l_2 {
    private static final int META_TAG = 0x6D657461; // 'meta'
    private static final int EMJI_TAG = 0x456D6A69; // 'Emji'

    private l_2() {
    }

    public static ByteBuffer a(ByteBuffer fontFile) throws IOException {
        ByteBuffer font = fontFile.duplicate().order(ByteOrder.BIG_ENDIAN);
        try {
            // Table directory: numTables at 4, then 16-byte records (tag, checksum, offset, length).
            int tables = font.getShort(4) & 0xFFFF;
            for (int i = 0; i < tables; i++) {
                int record = 12 + 16 * i;
                if (font.getInt(record) != META_TAG) {
                    continue;
                }
                int meta = font.getInt(record + 8);
                // 'meta' header: version, flags, reserved, dataMapsCount; then (tag, offset, length).
                int maps = font.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (font.getInt(map) == EMJI_TAG) {
                        font.position(meta + font.getInt(map + 4));
                        font.limit(font.position() + font.getInt(map + 8));
                        return font.slice();
                    }
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
