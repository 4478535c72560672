package unnamed;

import android.graphics.Path;

/** Content that makes a path. */
public interface PathContent extends Content {
    /**
     * The path this content makes for drawing or for combining with others.
     */
    Path getPath();
}
