/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: the members the loaders call.
 * Plain: a load for a non-empty code id delivers an ad on the main looper; a show reports show,
 * video complete, (reward verify,) close; TTAdSdk.failNextLoad / failNextShow make the next load
 * fail / the next show end in a video error, so error paths run.
 */
package com.bytedance.sdk.openadsdk;

/** Hears an advertised app's download; the stand-in downloads nothing. */
public interface TTAppDownloadListener {
    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
