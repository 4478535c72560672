package unnamed;

import java.util.List;

/** One item of a shape layer at run time (a path, a stroke, a group, a trim, ...). */
public interface Content {
    /**
     * A group returns the name it was built with.
     */
    String getName();

    /** Tells the content what comes before and after it, so it can pick up the paths or trims it acts on. */
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
