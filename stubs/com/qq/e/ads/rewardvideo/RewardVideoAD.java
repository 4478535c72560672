/* Stand-in for the GDT ad SDK's reward video ad (com.qq.e.ads.rewardvideo.RewardVideoAD): built with a slot id, a listener, the download-confirm flag and a bid token; ignores the verification options. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

public class RewardVideoAD {


    /**
     * Stores nothing, unlike the SDK.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean downloadConfirm) {
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean downloadConfirm, String token) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }
}
