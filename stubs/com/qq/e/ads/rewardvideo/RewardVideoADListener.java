/* Stand-in for the GDT ad SDK's reward video listener (com.qq.e.ads.rewardvideo.RewardVideoADListener); no caller here calls or implements its methods. */
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
