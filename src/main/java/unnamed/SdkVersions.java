package unnamed;

public final class SdkVersions {
    public static final Version sdkVersion = new Version("1.9.3");
    public static final Version fallbackSdkVersion = new Version("1.3.0");
    public static final int cacheSeconds = 30 * com.xiaomi.analytics.a.a.l.c;
}
