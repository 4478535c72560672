package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class EllipseContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    private final CircleShape shape;
    private final BaseKeyframeAnimation<?, PointF> size;
    private final BaseKeyframeAnimation<?, PointF> position;
    private final String name;
    private final LottieDrawable lottieDrawable;
    private final Path path = new Path();

    private boolean pathValid;
    private CompoundTrimPathContent trimPaths = new CompoundTrimPathContent();

    public EllipseContent(final LottieDrawable lottieDrawable, BaseLayer layer,
                          CircleShape ellipse) {
        this.name = ellipse.getName();
        this.lottieDrawable = lottieDrawable;
        this.size = ellipse.getSize().createAnimation();
        this.position = ellipse.getPosition().createAnimation();
        this.shape = ellipse;

        layer.addAnimation(size);
        layer.addAnimation(position);

        size.addUpdateListener(this);
        position.addUpdateListener(this);
    }

    private void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (property == LottieProperty.ELLIPSE_SIZE) {
            size.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            position.setValueCallback((ValueCallback<PointF>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        if (shape.isHidden()) {
            pathValid = true;
            return path;
        }

        PointF size = this.size.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        float cpW = halfWidth * 0.55228f;
        float cpH = 0.55228f * halfHeight;

        path.reset();

        if (shape.isReversed()) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - cpW, -halfHeight, -halfWidth, 0 - cpH, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0+cpH, 0-cpW, halfHeight, 0, halfHeight);
            path.cubicTo(0+cpW, halfHeight, halfWidth, 0+cpH, halfWidth, 0);
            path.cubicTo(halfWidth, 0-cpH, 0+cpW, -halfHeight, 0, -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0+cpW, -halfHeight, halfWidth, 0-cpH, halfWidth, 0);
            path.cubicTo(halfWidth, 0+cpH, 0+cpW, halfHeight, 0, halfHeight);
            path.cubicTo(0-cpW, halfHeight, -halfWidth, 0+cpH, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0-cpH, 0-cpW, -halfHeight, 0, -halfHeight);
        }

        PointF position = this.position.getValue();
        path.offset(position.x, position.y);

        path.close();

        trimPaths.apply(path);

        pathValid = true;
        return path;
    }
}
