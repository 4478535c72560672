/* Stand-in for the Meishu ad SDK's platform error (com.meishu.sdk.core.loader.AdPlatformError). */
package com.meishu.sdk.core.loader;

public class AdPlatformError {

    private final int code;
    private final String message;

    public AdPlatformError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
