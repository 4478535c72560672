package com.polestar.core.adcore.ad.loader.config;

/** The loaders' switches; this program gives no user id, reward extra data or prime rit. */
public final class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();

    /**
     * Starts at 1, the S2S mode, until setConfigMode changes it.
     */
    private int configMode = 1;
    private boolean priceReplaceDisabled;
    /**
     * Final: isPrimeRitEnabled always returns false, and the user id and extra data never change.
     */
    private final boolean primeRitEnabled = false;
    private final String userId = "";
    private final String mediaExtra = "";

    private AdLoaderConfig() {
    }

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    /** 1: the SDK server settles GDT bids (S2S); otherwise the network does. */
    public int getConfigMode() {
        return configMode;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public boolean isPriceReplaceDisabled() {
        return priceReplaceDisabled;
    }

    public void setPriceReplaceDisabled(boolean priceReplaceDisabled) {
        this.priceReplaceDisabled = priceReplaceDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }
}
