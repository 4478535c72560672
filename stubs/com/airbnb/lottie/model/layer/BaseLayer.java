// Stand-in for Lottie's BaseLayer: the layer that owns its contents' animations and moves them all
// to the composition's progress.
package com.airbnb.lottie.model.layer;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseKeyframeAnimation;

public class BaseLayer {
    private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.remove(animation);
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
