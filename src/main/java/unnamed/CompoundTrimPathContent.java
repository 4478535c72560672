package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** The trims that act on one path together. */
public class CompoundTrimPathContent {
    private final List<TrimPathContent> contents = new ArrayList<>();

    /**
     * The order of adding matters, because apply cuts with the last-added trim first.
     */
    void addTrimPath(TrimPathContent trimPath) {
        contents.add(trimPath);
    }

    /** Cuts the path by each trim, the last one added first. */
    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = contents.get(i);
            // Hidden trims leave the path as it is. For example, start 25, end 75 and offset 90
            // become 0.25, 0.75 and 0.25.
            if (!trimPath.isHidden()) {
                // start and end in percent, the offset in degrees
                MiscUtils.applyTrimPath(path, trimPath.getStart().getValue() / 100f,
                        trimPath.getEnd().getValue() / 100f, trimPath.getOffset().getValue() / 360f);
            }
        }
    }
}
