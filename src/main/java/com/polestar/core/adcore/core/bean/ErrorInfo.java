/*
 * An immutable pair of failure code and message, built by a loader's notifyError for listeners
 * that accept ErrorInfo.
 */
package com.polestar.core.adcore.core.bean;

/** A failure's code and message. */
public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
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
