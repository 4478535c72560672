// Stand-in for Lottie's GradientType.
package com.airbnb.lottie.model.content;

public enum GradientType {
    LINEAR,
    RADIAL
}
