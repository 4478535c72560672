package com.polestar.core.adcore.global;

/** The kinds of ad a loader delivers. */
public enum AdSourceType {
    /**
     * Matched as prefixes of upper-cased ad types, so declaration order decides which kind wins.
     */
    REWARD_VIDEO, INTERACTION, FULL_VIDEO, FEED, SPLASH
}
