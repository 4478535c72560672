package com.polestar.core.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/** A position's settings: its ordered sources. */
public class PositionConfigBean {
    /**
     * Final and handed out live: getPosition fills it through getItems(), and its order is the
     * order the worker tries sources in.
     */
    private final List<PositionConfigItem> items = new ArrayList<>();

    public List<PositionConfigItem> getItems() {
        return items;
    }

    /**
     * One source of a position: network, ad type, the network's slot id, S2S bidding on or off, and
     * the video's sound mode (0: the network's default, 1: muted, other: with sound).
     */
    public static class PositionConfigItem {
        private String sourceType;
        private String adType;
        private String slotId;
        /**
         * Read by AdLoader: true sets biddingType to 5 and makes isS2sBidding true.
         */
        private boolean bidding;
        /**
         * Only a GDT source receives it, in AdLoaderRegistry.createSource; null when the entry has
         * no appId.
         */
        private String appId;
        private int soundMode;

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getSlotId() {
            return slotId;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public boolean isBidding() {
            return bidding;
        }

        public void setBidding(boolean bidding) {
            this.bidding = bidding;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public int getSoundMode() {
            return soundMode;
        }

        public void setSoundMode(int soundMode) {
            this.soundMode = soundMode;
        }
    }
}
