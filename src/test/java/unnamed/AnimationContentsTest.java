/*
 * Drives the renderer's path and paint contents with hand-built models and checks the resulting
 * geometry or pixels. The scalar and point helpers wrap a single keyframe, so each model value
 * stays fixed. Square supplies a known rectangle and records the alpha of every draw, so a test
 * can see which paths a content absorbs, how often it draws and how opaque each draw is. The
 * gradient tests draw into a 100 by 100 bitmap in native graphics mode, so pixels and shader
 * objects come from real drawing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationContentsTest {
    /**
     * Shared by every content a test builds; gradientStroke sets a fresh composition on it at each
     * call.
     */
    private final LottieDrawable drawable = new LottieDrawable();
    private final BaseLayer layer = new BaseLayer();

    /** A square path that notes the alpha it is drawn with. */
    static class Square implements PathContent, ContentDrawable {
        final Path path = new Path();
        final List<Integer> alphas = new ArrayList<>();

        Square(float left, float top, float size) {
            // Clockwise rectangle from (left, top) to (left + size, top + size); Square(10, 10,
            // 80) spans 10 to 90 on both axes.
            path.addRect(left, top, left + size, top + size, Path.Direction.CW);
        }

        public String getName() { return "square"; }
        public void setContents(List<Content> before, List<Content> after) { }
        public Path getPath() { return path; }
        public void applyBounds(RectF bounds, Matrix matrix, boolean applyParents) { }
        public void drawContent(Canvas canvas, Matrix matrix, int alpha) { alphas.add(alpha); }
    }

    private static ScalarValue scalar(float value) {
        // A single keyframe with no end value, so the animation yields the same value at every
        // progress.
        return new ScalarValue(Collections.singletonList(new Keyframe<>(value)));
    }

    private static PointAnimatableProvider point(float x, float y) {
        return new PointAnimatableProvider(Collections.singletonList(new Keyframe<>(new PointF(x, y))));
    }

    private static void assertBounds(float left, float top, float right, float bottom, Path path) {
        RectF r = new RectF();
        path.computeBounds(r, true);
        assertEquals(new RectF(left, top, right, bottom), r);
    }

    @Test
    public void ellipseFollowsSizePositionAndCallback() {
        // Position (5, 5) is the centre and size (10, 20) is the full width and height, so the
        // ellipse spans 0 to 10 across and -5 to 15 down.
        EllipseContent ellipse = new EllipseContent(drawable, layer, new CircleShape("e", point(5, 5), point(10, 20), false, false));
        assertBounds(0, -5, 10, 15, ellipse.getPath());
        // With the last flag set, the content builds an empty path.
        assertTrue(new EllipseContent(drawable, layer, new CircleShape("e", point(5, 5), point(10, 20), false, true)).getPath().isEmpty());

        EllipseContent sized = new EllipseContent(drawable, layer, new CircleShape("e", point(5, 5), point(10, 20), true, false));
        // The size callback overrides the model's 10 by 20, so a 4 by 4 ellipse centred at (5, 5)
        // spans 3 to 7 on both axes.
        sized.addValueCallback(LottieProperty.ELLIPSE_SIZE, new ValueCallback<>(new PointF(4, 4)));
        assertBounds(3, 3, 7, 7, sized.getPath());
    }

    private GradientFillContent gradientStroke(GradientType type) {
        return gradientStroke(type, 100);
    }

    private GradientFillContent gradientStroke(GradientType type, float endX) {
        drawable.setComposition(new LottieComposition(0, 60, 30));
        // Two stops at positions 0 and 1, red first and blue second.
        GradientColor redToBlue = new GradientColor(new float[]{0, 1}, new int[]{Color.RED, Color.BLUE});
        // The stroke runs from (0, 0) to (endX, 0) with width 10 and opacity 100; an endX of 0
        // puts both ends on one point.
        GradientStroke model = new GradientStroke("g", type,
                new ColorStops(Collections.singletonList(new Keyframe<>(redToBlue))),
                new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100))),
                point(0, 0), point(endX, 0), scalar(10), ShapeStroke.LineCapType.BUTT,
                ShapeStroke.LineJoinType.MITER, 4f, Collections.<ScalarValue>emptyList(), null, false);
        GradientFillContent content = new GradientFillContent(drawable, layer, model);
        // The single 10-to-90 Square is the path this stroke outlines.
        content.setContents(Collections.<Content>singletonList(new Square(10, 10, 80)), Collections.<Content>emptyList());
        return content;
    }

    private static Bitmap draw(GradientFillContent content) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // An identity matrix and alpha 255 map model coordinates one to one onto bitmap pixels.
        content.drawContent(new Canvas(bitmap), new Matrix(), 255);
        return bitmap;
    }

    @Test
    public void gradientStrokePaintsWithCachedShader() {
        GradientFillContent linear = gradientStroke(GradientType.LINEAR);
        Bitmap bitmap = draw(linear);
        assertTrue(linear.paint.getShader() instanceof LinearGradient);
        // Pixel x 10 lies on the left edge, near the red start of the 0-to-100 gradient, and x 90
        // lies on the right edge, near blue. The centre is inside the square but off the 10-wide
        // stroke, so it stays transparent 0.
        int left = bitmap.getPixel(10, 50);
        int right = bitmap.getPixel(90, 50);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 50);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 50);
        assertEquals(0, bitmap.getPixel(50, 50));
        LinearGradient shader = (LinearGradient) linear.paint.getShader();
        draw(linear);
        // A second draw with unchanged inputs reuses the same shader object.
        assertSame(shader, linear.paint.getShader());

        GradientFillContent radial = gradientStroke(GradientType.RADIAL);
        draw(radial);
        assertTrue(radial.paint.getShader() instanceof RadialGradient);
        // A zero-length gradient still yields a radial shader when drawn.
        GradientFillContent point = gradientStroke(GradientType.RADIAL, 0);
        draw(point);
        assertTrue(point.paint.getShader() instanceof RadialGradient);

        GradientFillContent green = gradientStroke(GradientType.LINEAR);
        // The callback's colours replace the red-to-blue stops, so the left edge becomes pure
        // green.
        green.addValueCallback(LottieProperty.GRADIENT_COLOR, new ValueCallback<>(new Integer[]{Color.GREEN, Color.GREEN}));
        assertEquals(Color.GREEN, draw(green).getPixel(10, 50));
    }

    @Test
    public void mergePathsJoinTheAbsorbedPaths() {
        // Each row gives a mode and the expected left and right bounds for squares spanning 0 to
        // 10 and 5 to 15. The union covers 0 to 15, the overlap 5 to 10, and the first minus the
        // second 0 to 5.
        Object[][] cases = {{MergePaths.MergePathsMode.MERGE, 0f, 15f},
                {MergePaths.MergePathsMode.INTERSECT, 5f, 10f}, {MergePaths.MergePathsMode.SUBTRACT, 0f, 5f}};
        for (Object[] c : cases) {
            PathMergeContent merge = new PathMergeContent(new MergePaths("m", (MergePaths.MergePathsMode) c[0], false));
            List<Content> contents = new ArrayList<>(Arrays.asList(new Square(0, 0, 10), new Square(5, 0, 10), merge));
            // The iterator starts after the last element and walks backward. The merge removes the
            // squares it absorbs, leaving only itself in the list.
            merge.absorbContent(contents.listIterator(contents.size()));
            assertEquals(Collections.singletonList(merge), contents);
            assertBounds((Float) c[1], 0, (Float) c[2], 10, merge.getPath());
        }
    }

    @Test
    public void repeaterCopiesTheContentsBeforeIt() {
        Square square = new Square(0, 0, 10);
        // Each copy is offset 20 along x.
        Transform transform = new Transform(null, point(20, 0), null, null, null, null, scalar(0));
        // Three copies with an offset of zero.
        RepeaterContent repeater = new RepeaterContent(drawable, layer, new Repeater("r", scalar(3), scalar(0), transform, false));
        List<Content> contents = new ArrayList<>(Arrays.asList(square, repeater));
        // Building the group lets the repeater absorb the square before it, as the next assert
        // shows.
        ContentGroup group = new ContentGroup(drawable, layer, "g", false, contents, null);
        assertEquals(Collections.singletonList(repeater), contents);
        // The group is given nothing before or after it.
        group.setContents(Collections.<Content>emptyList(), Collections.<Content>emptyList());

        // Copies at x 0, 20 and 40, each 10 wide, give bounds of 0 to 50.
        assertBounds(0, 0, 50, 10, repeater.getPath());
        group.drawContent(new Canvas(Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888)), new Matrix(), 255);
        // The square is drawn once per copy, with an alpha that rises each time and reaches 255 on
        // the third.
        assertEquals(Arrays.asList(84, 169, 255), square.alphas);
    }
}
