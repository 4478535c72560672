package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of contents at run time, under an optional transform. Greedy contents take the contents
 * before them as the group is made; the first content is drawn last, on top.
 */
public class ContentGroup implements ContentDrawable, PathContent, KeyPathElementContent,
        BaseKeyframeAnimation.AnimationListener {
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final String name;
    private final boolean hidden;
    private final List<Content> contents;
    private final LottieDrawable lottieDrawable;
    @Nullable private final TransformAnimation transformAnimation;
    @Nullable private List<PathContent> pathContents;

    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden,
                        List<Content> contents, @Nullable Transform transform) {
        this.lottieDrawable = lottieDrawable;
        this.name = name;
        this.hidden = hidden;
        this.contents = contents;

        if (transform != null) {
            transformAnimation = transform.createAnimation();
            transformAnimation.addAnimationsToLayer(layer);
            transformAnimation.addListener(this);
        } else {
            transformAnimation = null;
        }

        List<GreedyContent> greedyContents = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof GreedyContent) {
                greedyContents.add((GreedyContent) contents.get(i));
            }
        }
        for (int i = greedyContents.size() - 1; i >= 0; i--) {
            greedyContents.get(i).absorbContent(contents.listIterator(contents.size()));
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    /** Each content gets the contents before the group and its earlier siblings, then its later ones and those after. */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            List<Content> before = new ArrayList<>(contentsBefore);
            before.addAll(contents.subList(0, i));
            List<Content> after = new ArrayList<>(contents.subList(i + 1, contents.size()));
            after.addAll(contentsAfter);
            contents.get(i).setContents(before, after);
        }
    }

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
        if (transformAnimation != null) {
            return transformAnimation.getMatrix();
        }
        matrix.reset();
        return matrix;
    }

    @Override
    public Path getPath() {
        path.reset();
        if (hidden) {
            return path;
        }
        Matrix transform = getTransform();
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof PathContent) {
                path.addPath(((PathContent) contents.get(i)).getPath(), transform);
            }
        }
        return path;
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        Matrix groupMatrix = new Matrix(parentMatrix);
        int alpha = parentAlpha;
        if (transformAnimation != null) {
            groupMatrix.preConcat(transformAnimation.getMatrix());
            alpha = (int) (parentAlpha * transformAnimation.getOpacity().getValue() / 100f);
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof ContentDrawable) {
                ((ContentDrawable) contents.get(i)).drawContent(canvas, groupMatrix, alpha);
            }
        }
    }

    /** The union of the contents' bounds. */
    @Override
    public void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        Matrix groupMatrix = new Matrix(parentMatrix);
        if (transformAnimation != null) {
            groupMatrix.preConcat(transformAnimation.getMatrix());
        }
        outBounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof ContentDrawable) {
                ((ContentDrawable) contents.get(i)).applyBounds(rect, groupMatrix, applyParents);
                outBounds.union(rect);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
        KeyPath childPartialKeyPath = currentPartialKeyPath.addKey(name);
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof KeyPathElementContent) {
                ((KeyPathElementContent) contents.get(i)).resolveKeyPath(keyPath, depth + 1, accumulator,
                        childPartialKeyPath);
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(property, callback);
        }
    }
}
