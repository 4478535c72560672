// Stand-in for Lottie's BaseLayer: the layer its contents hand their animations to; the plain
// stand-in keeps none of them.
package com.airbnb.lottie.model.layer;

import androidx.annotation.Nullable;

import unnamed.BaseKeyframeAnimation;

public class BaseLayer {

    public void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    }

    public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
    }
}
