/*
 * Holds a shape group's name, its child content models and its hidden flag, all set once by the
 * constructor.
 */
package unnamed;

import com.airbnb.lottie.model.content.ContentModel;

import java.util.List;

/** A parsed group of shape-layer items ("gr"). */
public class ShapeGroup implements ContentModel {
    private final String name;
    private final List<ContentModel> items;
    private final boolean hidden;

    public ShapeGroup(String name, List<ContentModel> items, boolean hidden) {
        this.name = name;
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // through getItems.
        this.items = items;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public List<ContentModel> getItems() {
        return items;
    }

    public boolean isHidden() {
        return hidden;
    }
}
