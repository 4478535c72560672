package unnamed;

import java.util.ListIterator;

/** Content that takes over the contents before it in its group (merge paths, repeaters). */
public interface GreedyContent {
    /**
     * The iterator stands after the last content of the group; the content takes what it acts on out
     * of the list.
     */
    void absorbContent(ListIterator<Content> contents);
}
