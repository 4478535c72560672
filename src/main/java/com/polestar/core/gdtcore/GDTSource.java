package com.polestar.core.gdtcore;

import unnamed.AdConfig;

/** The GDT network as a source, with the app id its SDK is set up with. */
public class GDTSource extends AdConfig {
    private final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
