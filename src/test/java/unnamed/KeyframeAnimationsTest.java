/*
 * Checks keyframe animations directly: a progress goes in, an interpolated value comes out, and
 * update listeners are told when the value changes. moving builds one linear keyframe from a start
 * value to an end value, so progress p gives start + p × (end − start), while a single-value
 * keyframe stays fixed. square builds closed, straight-edged shapes so that blended paths can be
 * checked by their bounds.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class KeyframeAnimationsTest {
    private static <T> List<Keyframe<T>> moving(T from, T to) {
        // Starts at frame 0, with no end frame and a linear interpolator.
        return Collections.singletonList(new Keyframe<>(null, from, to, new LinearInterpolator(), 0f, null));
    }

    private static ShapeData square(float size) {
        List<CubicCurveData> curves = new ArrayList<>();
        for (PointF p : new PointF[]{new PointF(size, 0), new PointF(size, size), new PointF(0, size)}) {
            // All three points of each curve are the vertex itself, so each segment is straight.
            // With the start at the origin, the corners are (0,0), (size,0), (size,size) and
            // (0,size).
            curves.add(new CubicCurveData(p, p, p));
        }
        return new ShapeData(new PointF(), true, curves);
    }

    @Test
    public void splitPositionJoinsXAndY() {
        SplitPositionAnimation position = new SplitPositionAnimation(new FloatKeyframeValue(moving(0f, 100f)),
                new FloatKeyframeValue(Collections.singletonList(new Keyframe<>(20f))));
        // At progress 0, x is 0 and y is the fixed 20.
        assertEquals(new PointF(0, 20), position.getValue());
        int[] changes = {0};
        position.addUpdateListener(() -> changes[0]++);
        position.setProgress(.25f);
        // x moves a quarter of the way from 0 to 100, giving 25, while y stays 20; the listener
        // fired once.
        assertEquals(new PointF(25, 20), position.getValue());
        assertEquals(1, changes[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shapePathAnimatorBlendsShapes() {
        ShapePathAnimator animator = new ShapePathAnimator(moving(square(10), square(20)));
        animator.setProgress(.5f);
        RectF bounds = new RectF();
        animator.getValue().computeBounds(bounds, true);
        // Halfway between sizes 10 and 20, the far corner sits at 15.
        assertEquals(new RectF(0, 0, 15, 15), bounds);
    }

    @Test
    public void integerAnimationInterpolates() {
        BaseKeyframeAnimation<Integer, Integer> animation = new IntegerKeyframeAnimation(moving(0, 100)).createAnimation();
        animation.setProgress(.5f);
        // Halfway from 0 to 100 gives 50.
        assertEquals(50, (int) animation.getValue());
    }

    @Test
    public void dynamicGradientValueComesFromItsCallback() {
        Integer[] green = {0xFF00FF00};
        DynamicGradientKeyframeAnimation<Integer[], Integer[]> withCallback =
                new DynamicGradientKeyframeAnimation<>(new ValueCallback<>(green));
        DynamicGradientKeyframeAnimation<Integer[], Integer[]> without = new DynamicGradientKeyframeAnimation<>(null);
        int[] changes = {0, 0};
        withCallback.addUpdateListener(() -> changes[0]++);
        without.addUpdateListener(() -> changes[1]++);
        withCallback.setProgress(.3f);
        without.setProgress(.3f);
        assertArrayEquals(green, withCallback.getValue());
        // The callback's value is returned, and only the animation with a callback notified its
        // listener on setProgress.
        assertArrayEquals(new int[]{1, 0}, changes);
    }

    @Test
    public void pointProviderMovesStaticOrAlongAPath() {
        PointAnimatableProvider still = new PointAnimatableProvider(Collections.singletonList(new Keyframe<>(new PointF(3, 4))));
        // A single keyframe with no end value counts as static and animates as a plain point.
        assertTrue(still.isStatic());
        BaseKeyframeAnimation<PointF, PointF> point = still.createAnimation();
        assertEquals(PointKeyframeAnimation.class, point.getClass());
        assertEquals(new PointF(3, 4), point.getValue());

        PointAnimatableProvider moving = new PointAnimatableProvider(moving(new PointF(0, 0), new PointF(10, 0)));
        assertFalse(moving.isStatic());
        // A keyframe with an end value is not static and is animated along a path.
        assertEquals(PathKeyframeAnimation.class, moving.createAnimation().getClass());
    }
}
