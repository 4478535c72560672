/* Stand-in for the GDT ad SDK's video options (com.qq.e.ads.cfg.VideoOption): a builder whose muted flags the plain stand-in ignores. */
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
