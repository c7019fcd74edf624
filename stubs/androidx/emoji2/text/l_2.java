// Stand-in for emoji2's MetadataListReader under a renamed name: a = read, the metadata of the
// font file (here its bytes from the start).
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public final class l_2 {
    private l_2() {
    }

    public static ByteBuffer a(ByteBuffer fontFile) {
        ByteBuffer metadata = fontFile.duplicate();
        metadata.rewind();
        return metadata;
    }
}
