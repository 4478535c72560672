/*
 * Carries, for a banner render, the container its images go into and a corner radius. The
 * one-argument constructor uses radius 0, and both values are fixed once built.
 */
package com.polestar.core.adcore.ad.view.banner_render;

import android.view.ViewGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Where an ad's banner images go: their container and its corner radius. */
public class AdvancedBannerRender {

    /** An image style; 0 is the default one. */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
    public @interface ImageStyle {
    }

    /**
     * Final, so a render stays bound to one container for its whole life.
     */
    private final ViewGroup container;
    private final int cornerRadius;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, 0);
    }

    public AdvancedBannerRender(ViewGroup container, int cornerRadius) {
        this.container = container;
        this.cornerRadius = cornerRadius;
    }

    /**
     * ImageStyle has source retention, so it marks this parameter for readers and tools but leaves
     * nothing in the compiled class.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
    }

    public ViewGroup getContainer() {
        return container;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
