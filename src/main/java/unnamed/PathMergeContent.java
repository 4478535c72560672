/*
 * Combines the paths of the shape contents that come before a merge-paths entry into one path.
 * absorbContent must run first: it moves those contents out of the shared list into pathContents.
 * getPath rebuilds resultPath on every call. In MERGE mode it just appends every path. In the
 * other modes it combines the first absorbed path with all the rest through a Path boolean
 * operation. Hidden merges return an empty path, and creating one below KitKat throws.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMergeContent implements PathContent, GreedyContent {
    private final String name;
    private final MergePaths mergePaths;
    /**
     * Scratch paths that are reset and reused on each call. operandPath holds the first content,
     * tailPath the rest, and resultPath the output handed to callers.
     */
    private final Path operandPath = new Path();
    private final Path tailPath = new Path();
    private final Path resultPath = new Path();
    /**
     * Filled by absorbContent walking backward, so index 0 is the path content nearest before this
     * merge entry.
     */
    private final List<PathContent> pathContents = new ArrayList<>();

    public PathMergeContent(MergePaths mergePaths) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
        }
        name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < pathContents.size(); i++) {
            pathContents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    private void mergeAllPaths() {
        for (int i = 0; i < pathContents.size(); i++) {
            resultPath.addPath(pathContents.get(i).getPath());
        }
    }

    /**
     * Combines the first path with all following paths using the given operation.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyOp(Path.Op op) {
        tailPath.reset();
        operandPath.reset();
        // Walks from the last absorbed content down to index 1. A group contributes each child
        // path transformed by the group's matrix.
        for (int i = pathContents.size() - 1; i >= 1; i--) {
            PathContent content = pathContents.get(i);
            if (content instanceof ContentGroup) {
                ContentGroup pathGroup = (ContentGroup) content;
                List<PathContent> paths = pathGroup.getPaths();
                for (int j = paths.size() - 1; j >= 0; j--) {
                    Path path = paths.get(j).getPath();
                    path.transform(pathGroup.getTransform());
                    tailPath.addPath(path);
                }
            } else {
                tailPath.addPath(content.getPath());
            }
        }
        // Index 0 becomes the single operand that the operation applies against the combined tail.
        PathContent firstContent = pathContents.get(0);
        if (firstContent instanceof ContentGroup) {
            ContentGroup pathGroup = (ContentGroup) firstContent;
            List<PathContent> paths = pathGroup.getPaths();
            for (int i = 0; i < paths.size(); i++) {
                Path path = paths.get(i).getPath();
                path.transform(pathGroup.getTransform());
                operandPath.addPath(path);
            }
        } else {
            operandPath.set(firstContent.getPath());
        }
        resultPath.op(operandPath, tailPath, op);
    }
    @Override
    public void absorbContent(ListIterator<Content> contents) {
        // Moves the iterator back past this merge entry, so the next loop sees only the contents
        // before it.
        while (contents.hasPrevious() && contents.previous() != this) {
            // Do nothing.
        }

        // Each earlier path content is removed from the caller's list as it is added here, so it
        // is no longer drawn on its own.
        while (contents.hasPrevious()) {
            Content content = contents.previous();
            if (content instanceof PathContent) {
                pathContents.add((PathContent) content);
                contents.remove();
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        resultPath.reset();
        if (mergePaths.isHidden()) {
            return resultPath;
        }
        // MERGE appends the paths without a boolean operation; every other mode goes through
        // applyOp.
        switch (mergePaths.getMode()) {
            case MERGE:
                mergeAllPaths();
                break;
            case ADD:
                applyOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE keeps tailPath minus operandPath, so the nearest preceding
                // shape is cut out of the earlier ones.
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOp(Path.Op.XOR);
                break;
        }
        return resultPath;
    }
}
