// Stand-in for emoji2's EmojiCompat under a renamed name (emoji2 is not used here): h_2 = its
// MetadataRepoLoaderCallback (b = onLoaded, a = onFailed).
package androidx.emoji2.text;

public final class f_2 {
    private f_2() {
    }

    public abstract static class h_2 {
        public abstract void b(m_2 metadataRepo);

        public abstract void a(Throwable throwable);
    }
}
