package com.xmile.hongbao.def;

/** The app's fixed settings. */
public final class AppConfigDef {

    /** System property naming the game server's base URL (no trailing slash). */
    public static final String SERVER_SETTING = "hongbao.server";

    public static String gameServerUrl = serverUrl() + "/";
    public static String ak = "hongbao";
    public static String sk = "hongbao-secret";
    public static String gameId = "10001";

    private AppConfigDef() {
    }

    /** The game server's base URL, read each time so it can be pointed elsewhere. */
    public static String serverUrl() {
        return System.getProperty(SERVER_SETTING, "https://api.example");
    }
}
