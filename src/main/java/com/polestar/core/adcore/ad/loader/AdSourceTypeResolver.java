package com.polestar.core.adcore.ad.loader;

import com.polestar.core.adcore.global.AdSourceType;

/** The kind of ad a loader delivers, read from its position entry's ad type. */
public final class AdSourceTypeResolver {
    private AdSourceTypeResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        String adType = loader.positionItem == null ? null : loader.positionItem.getAdType();
        if (adType == null) {
            return null;
        }
        for (AdSourceType type : AdSourceType.values()) {
            // Prefix match on the upper-cased ad type: "reward_video_x" gives REWARD_VIDEO. The
            // first declared kind that matches wins.
            if (adType.toUpperCase().startsWith(type.name())) {
                return type;
            }
        }
        return null;
    }
}
