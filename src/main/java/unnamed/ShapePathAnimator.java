package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapePathAnimator extends BaseKeyframeAnimation<ShapeData, Path> {
    private final ShapeData tempShape = new ShapeData();
    private final Path path = new Path();

    public ShapePathAnimator(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startValue = keyframe.startValue;
        ShapeData endValue = keyframe.endValue;
        this.tempShape.interpolateBetween(startValue, endValue, keyframeProgress);
        MiscUtils.getPathFromData(this.tempShape, this.path);
        return this.path;
    }
}
