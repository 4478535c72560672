// Stand-in for Lottie's Repeater: how many copies of the contents before it, from which offset, and the
// transform that takes one copy to the next.
package com.airbnb.lottie.model.content;

import unnamed.ScalarValue;
import unnamed.Transform;

public class Repeater implements ContentModel {
    private final String name;
    private final ScalarValue copies;
    private final ScalarValue offset;
    private final Transform transform;
    private final boolean hidden;

    public Repeater(String name, ScalarValue copies, ScalarValue offset, Transform transform, boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public ScalarValue getCopies() {
        return copies;
    }

    public ScalarValue getOffset() {
        return offset;
    }

    public Transform getTransform() {
        return transform;
    }

    public boolean isHidden() {
        return hidden;
    }
}
