/* Stand-in for the Meishu SDK's click listener (com.meishu.sdk.core.loader.InteractionListener). */
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
