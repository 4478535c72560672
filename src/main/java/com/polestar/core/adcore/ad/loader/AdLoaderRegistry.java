/*
 * Maps a position entry's source type and ad type to the constructor of the loader that serves it.
 * The static block fills the table once, when the class loads. AdWorkerExt looks up a Factory for
 * each entry with get, builds the entry's AdConfig with createSource, and passes both to the
 * factory. Keys are the two strings joined by a slash and are matched case-sensitively.
 */
package com.polestar.core.adcore.ad.loader;

import android.content.Context;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.gdtcore.GDTSource;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.BaiduExpressFeedLoader;
import unnamed.CsjRewardVideoAdapter;
import unnamed.FullScreenVideoLoader;
import unnamed.GdtInterstitialAd;
import unnamed.GdtRewardVideoAd;
import unnamed.KsFeedAdLoader;
import unnamed.RewardVideoAdapter;
import unnamed.SplashAd;
import unnamed.SplashAdAdapter;
import unnamed.TtFullScreenAd;
import unnamed.TtFullScreenVideoLoader;

/** The one registry of loaders, keyed by source type and ad type (a position entry's two keys). */
public final class AdLoaderRegistry {

    /** A loader's constructor. */
    public interface Factory {
        /**
         * Shaped like the loaders' six-argument constructor, so each loader can be registered as a
         * constructor reference.
         */
        AdLoader create(Context context, AdConfig source, PositionConfigBean.PositionConfigItem item,
                        AdListener listener, AdContainerParams params, String contentGroup);
    }

    public static final String CSJ = "CSJ";
    public static final String GDT = "GDT";
    public static final String KUAISHOU = "KuaiShou";
    public static final String BAIDU = "Baidu";
    public static final String MEISHU = "Meishu";

    /**
     * Keyed by key(sourceType, adType). A type pair that is missing here makes get return null,
     * which the worker records as "no loader".
     */
    private static final Map<String, Factory> FACTORIES = new HashMap<>();

    static {
        // one line per loader: register(source type, ad type, constructor)
        register(CSJ, "INTERACTION", FullScreenVideoLoader::new);
        register(CSJ, "FULL_SCREEN", TtFullScreenAd::new);
        register(CSJ, "FULL_VIDEO", TtFullScreenVideoLoader::new);
        register(CSJ, "REWARD_VIDEO", CsjRewardVideoAdapter::new);
        register(GDT, "REWARD_VIDEO", GdtRewardVideoAd::new);
        register(GDT, "INTERACTION", GdtInterstitialAd::new);
        register(GDT, "SPLASH", SplashAdAdapter::new);
        register(KUAISHOU, "FEED", KsFeedAdLoader::new);
        register(BAIDU, "FEED", BaiduExpressFeedLoader::new);
        register(MEISHU, "SPLASH", SplashAd::new);
        register(MEISHU, "REWARD_VIDEO", RewardVideoAdapter::new);
    }

    private AdLoaderRegistry() {
    }

    public static void register(String sourceType, String adType, Factory factory) {
        // Registering the same pair twice keeps only the later factory.
        FACTORIES.put(key(sourceType, adType), factory);
    }

    /** The loader for this entry, or null when none is registered. */
    public static Factory get(String sourceType, String adType) {
        // Returns null for an unknown pair; callers must check before calling create.
        return FACTORIES.get(key(sourceType, adType));
    }

    /** The source an entry names; GDT's carries the entry's app id. */
    public static AdConfig createSource(PositionConfigBean.PositionConfigItem item) {
        // Only the GDT source type gets a GDTSource carrying the entry's app id, which may be
        // null. Every other type gets a plain AdConfig holding just the type.
        if (GDT.equals(item.getSourceType())) {
            return new GDTSource(item.getSourceType(), item.getAppId());
        }
        return new AdConfig(item.getSourceType());
    }

    private static String key(String sourceType, String adType) {
        // For example, "CSJ" with "REWARD_VIDEO" gives "CSJ/REWARD_VIDEO", the key that the static
        // block's fourth line stores.
        return sourceType + "/" + adType;
    }
}
