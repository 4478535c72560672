package com.polestar.core.adcore.ad.loader.config;

/** The loaders' switches, set by the app (or a test) before loading. */
public final class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();

    private int configMode = 1;
    private boolean priceReplaceDisabled;
    private boolean primeRitEnabled;
    private String userId = "";
    private String mediaExtra = "";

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

    public void setPrimeRitEnabled(boolean primeRitEnabled) {
        this.primeRitEnabled = primeRitEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public void setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }
}
