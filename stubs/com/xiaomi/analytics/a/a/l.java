// Stand-in for the Xiaomi analytics SDK's time-unit constants class (obfuscated name kept):
// only the one constant SdkVersions reads.
package com.xiaomi.analytics.a.a;

public final class l {
    /** Seconds in a minute, so that SdkVersions.cacheSeconds (30 * c) is a count of seconds. */
    public static final int c = 60;

    private l() {
    }
}
