/* Stand-in for the Meishu SDK's ad data (what ISplashAd/RewardVideoAd.getData() return). */
package com.meishu.sdk.core.loader;

public class AdData {

    private final String aderId;
    private final String fromId;

    public AdData(String aderId, String fromId) {
        this.aderId = aderId;
        this.fromId = fromId;
    }

    public String getAderId() {
        return aderId;
    }

    public String getFromId() {
        return fromId;
    }
}
