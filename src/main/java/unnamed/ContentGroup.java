/*
 * Builds a run-time group over a list of child contents and answers path, drawing and bounds
 * requests by walking that list. setContents passes each child its neighbours across group
 * boundaries. getPaths caches the path children on its first call, so it reflects the list as it
 * stood then. The path, rect and matrix fields are scratch objects reused by every call, so a
 * returned Path or Matrix is overwritten by the next call to the same method.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of contents at run time. Greedy contents take the contents before them as the group is
 * made; the first content is drawn last, on top. The program's groups carry no transform of their own.
 */
public class ContentGroup implements ContentDrawable, PathContent {
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final String name;
    private final boolean hidden;
    private final List<Content> contents;
    @Nullable private List<PathContent> pathContents;

    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden,
                        List<Content> contents, @Nullable Transform transform) {
        this.name = name;
        this.hidden = hidden;
        this.contents = contents;

        // Greedy contents are gathered into their own list first, so the loop below does not index
        // into contents while absorbContent may be changing it.
        List<GreedyContent> greedyContents = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof GreedyContent) {
                greedyContents.add((GreedyContent) contents.get(i));
            }
        }
        // Runs from the last greedy content to the first. Each one gets an iterator placed at the
        // end of the list, and any change made through a list iterator alters contents itself, so
        // earlier greedy contents see what later ones left.
        for (int i = greedyContents.size() - 1; i >= 0; i--) {
            greedyContents.get(i).absorbContent(contents.listIterator(contents.size()));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /** Each content gets the contents before the group and its earlier siblings, then its later ones and those after. */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            // Each child gets fresh lists, so no two children share a neighbour list. Example:
            // with before [A], children [x, y, z] and after [B], y gets before [A, x] and after
            // [z, B].
            List<Content> before = new ArrayList<>(contentsBefore);
            before.addAll(contents.subList(0, i));
            List<Content> after = new ArrayList<>(contents.subList(i + 1, contents.size()));
            after.addAll(contentsAfter);
            contents.get(i).setContents(before, after);
        }
    }

    /**
     * Null until the first call; the filtered list is built once and returned on every later call.
     */
    List<PathContent> getPaths() {
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i) instanceof PathContent) {
                    pathContents.add((PathContent) contents.get(i));
                }
            }
        }
        return pathContents;
    }

    Matrix getTransform() {
        // Resets the single shared matrix to identity on each call, so a caller that holds on to
        // it will see it reset again.
        matrix.reset();
        return matrix;
    }

    @Override
    public Path getPath() {
        // The returned path is the shared field, rebuilt on each call; a hidden group returns it
        // empty.
        path.reset();
        if (hidden) {
            return path;
        }
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof PathContent) {
                path.addPath(((PathContent) contents.get(i)).getPath());
            }
        }
        return path;
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            // Every drawable child gets the same parent matrix and alpha, unchanged.
            if (contents.get(i) instanceof ContentDrawable) {
                ((ContentDrawable) contents.get(i)).drawContent(canvas, parentMatrix, parentAlpha);
            }
        }
    }

    /** The union of the contents' bounds. */
    @Override
    public void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // With no drawable children the result is the zero rect; rect is a scratch rectangle that
        // each child fills before it is merged in.
        outBounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof ContentDrawable) {
                ((ContentDrawable) contents.get(i)).applyBounds(rect, parentMatrix, applyParents);
                outBounds.union(rect);
            }
        }
    }
}
