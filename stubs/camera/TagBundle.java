// Stand-in for CameraX's TagBundle under a renamed name: tags by key.
package camera;

import java.util.Map;

public final class TagBundle {
    public final Map<String, Object> tags;

    public TagBundle(Map<String, Object> tags) {
        this.tags = tags;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagBundle && tags.equals(((TagBundle) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
