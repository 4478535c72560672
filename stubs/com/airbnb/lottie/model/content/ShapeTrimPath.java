// Stand-in for Lottie's ShapeTrimPath: a parsed trim (start and end in percent, offset in degrees),
// applied to the paths together or to each on its own.
package com.airbnb.lottie.model.content;

import unnamed.ScalarValue;

public class ShapeTrimPath implements ContentModel {
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }

    private final String name;
    private final Type type;
    private final ScalarValue start;
    private final ScalarValue end;
    private final ScalarValue offset;
    private final boolean hidden;

    public ShapeTrimPath(String name, Type type, ScalarValue start, ScalarValue end, ScalarValue offset,
                         boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public ScalarValue getStart() {
        return start;
    }

    public ScalarValue getEnd() {
        return end;
    }

    public ScalarValue getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
