// Stand-in for emoji2's MetadataRepo under a renamed name: the emoji typeface and the bytes of its
// metadata list (as l_2 found them, unparsed).
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class m_2 {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public m_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
