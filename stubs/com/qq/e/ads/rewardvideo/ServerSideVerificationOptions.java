/* Stand-in for the GDT ad SDK's reward verification options (com.qq.e.ads.rewardvideo.ServerSideVerificationOptions): a builder whose user id and custom data the plain stand-in ignores. */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
