/* Stand-in for the Kuaishou SDK's request scene (com.kwad.sdk.api.KsScene) and its builder. */
package com.kwad.sdk.api;

import java.util.Map;

/**
 * adNum, width and rewardCallbackExtraData are ignored in this stub, while the SDK's builder keeps
 * them in the scene.
 */
public class KsScene {

    private final long posId;
    private String bidResponse;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            scene.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
