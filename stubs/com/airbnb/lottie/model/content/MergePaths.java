// Stand-in for Lottie's MergePaths: how the paths before it are joined.
package com.airbnb.lottie.model.content;

public class MergePaths implements ContentModel {
    public enum MergePathsMode {
        MERGE,
        ADD,
        SUBTRACT,
        INTERSECT,
        EXCLUDE_INTERSECTIONS
    }

    private final String name;
    private final MergePathsMode mode;
    private final boolean hidden;

    /**
     * Unlike Lottie's MergePaths, this stub has no forId lookup and no toContent.
     */
    public MergePaths(String name, MergePathsMode mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public MergePathsMode getMode() {
        return mode;
    }

    public boolean isHidden() {
        return hidden;
    }
}
