/*
 * Builds server URLs from a host read from the JVM system property named by HOST_SETTING, and
 * falls back to a built-in default when the property is unset.
 */
package com.polestar.core.base.net;

/** The SDK's server addresses; the host is the setting {@code polestar.server}. */
public final class NetSeverUtils {

    public static final String HOST_SETTING = "polestar.server";
    private static final String DEFAULT_HOST = "https://api.example";

    private NetSeverUtils() {
    }

    public static String getUrl(String host, String funName, String api) {
        // No separator is added between funName and api, so api must start with a slash: host h,
        // funName "f" and api "/x" give "h/f/x".
        return host + "/" + funName + api;
    }

    public static String getHost() {
        return System.getProperty(HOST_SETTING, DEFAULT_HOST);
    }

    public static String getHostCommerceNew() {
        return System.getProperty(HOST_SETTING, DEFAULT_HOST);
    }
}
