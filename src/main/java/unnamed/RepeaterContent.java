package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements
    ContentDrawable,
    PathContent,
    GreedyContent,
    BaseKeyframeAnimation.AnimationListener,
    KeyPathElementContent {
  private final Matrix matrix = new Matrix();
  private final Path path = new Path();
  private final LottieDrawable drawable;
  private final TransformAnimation transform;
  private final BaseKeyframeAnimation<Float, Float> copies;
  private final BaseKeyframeAnimation<Float, Float> offset;
  private final String name;
  private final BaseLayer layer;
  private final boolean hidden;

  private ContentGroup contentGroup;

  public RepeaterContent(LottieDrawable drawable, BaseLayer layer, Repeater repeater) {
    this.drawable = drawable;
    this.layer = layer;
    this.name = repeater.getName();
    this.hidden = repeater.isHidden();

    copies = repeater.getCopies().createAnimation();
    layer.addAnimation(copies);
    copies.addUpdateListener(this);

    offset = repeater.getOffset().createAnimation();
    layer.addAnimation(offset);
    offset.addUpdateListener(this);

    transform = repeater.getTransform().createAnimation();
    transform.addAnimationsToLayer(layer);
    transform.addListener(this);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    contentGroup.setContents(contentsBefore, contentsAfter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    if (transform.applyValueCallback(property, callback)) {
      return;
    }

    if (property == LottieProperty.REPEATER_COPIES) {
      copies.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == LottieProperty.REPEATER_OFFSET) {
      offset.setValueCallback((ValueCallback<Float>) callback);
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    contentGroup.applyBounds(outBounds, parentMatrix, applyParents);
  }

  @Override
  public void absorbContent(ListIterator<Content> contentsIterator) {
    if (contentGroup != null) {
      return;
    }
    // Iterate upward until we get to this content.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
      // Do nothing
    }

    List<Content> contentsBefore = new ArrayList<>();
    while (contentsIterator.hasPrevious()) {
      contentsBefore.add(contentsIterator.previous());
      contentsIterator.remove();
    }

    Collections.reverse(contentsBefore);
    contentGroup = new ContentGroup(drawable, layer, "Repeater", hidden, contentsBefore, null);
  }

  @Override
  public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    float startOpacity = transform.getStartOpacity().getValue() / 100f;
    float endOpacity = transform.getEndOpacity().getValue() / 100f;

    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(parentMatrix);
      matrix.preConcat(this.transform.getMatrixForRepeater(i + offset));
      int newAlpha = (int) (parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copies));
      contentGroup.drawContent(canvas, matrix, newAlpha);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    Path contentPath = contentGroup.getPath();
    path.reset();

    float copies = this.copies.getValue();
    float offset = this.offset.getValue();

    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(transform.getMatrixForRepeater(i + offset));
      path.addPath(contentPath, matrix);
    }
    return path;
  }
}
