package com.polestar.core.base.common.ad;

/** An app's request for the ad of one position (scene). */
public class SceneAdRequest {
    private final String adPositionId;

    /**
     * The id is a key of the position settings file; an unknown id yields no sources and a failed
     * load.
     */
    public SceneAdRequest(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
