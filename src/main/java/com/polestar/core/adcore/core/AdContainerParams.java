package com.polestar.core.adcore.core;

import android.view.ViewGroup;

/** What the app gives a loader for showing: the view an ad goes into and a tag for the show. */
public class AdContainerParams {
    private ViewGroup container;
    private String adId;

    /**
     * Only the container is given; the show tag starts as null.
     */
    public AdContainerParams(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getAdId() {
        return adId;
    }
}
