// Stand-in for Lottie's ShapeStroke: only its line cap and join types, which gradient strokes use too.
package com.airbnb.lottie.model.content;

import android.graphics.Paint;

/**
 * Lottie's ShapeStroke is a ContentModel with its own stroke values, but this stub keeps only the
 * two enums.
 */
public class ShapeStroke {
    public enum LineCapType {
        BUTT,
        ROUND,
        UNKNOWN;

        public Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT:
                    return Paint.Cap.BUTT;
                case ROUND:
                    return Paint.Cap.ROUND;
                default:
                    return Paint.Cap.SQUARE;
            }
        }
    }

    public enum LineJoinType {
        MITER,
        ROUND,
        BEVEL;

        public Paint.Join toPaintJoin() {
            switch (this) {
                case BEVEL:
                    return Paint.Join.BEVEL;
                case ROUND:
                    return Paint.Join.ROUND;
                default:
                    return Paint.Join.MITER;
            }
        }
    }
}
