/*
 * Stand-in for the Kuaishou SDK's load manager (com.kwad.sdk.api.KsLoadManager): a feed load for
 * a scene with a slot id delivers one feed ad to the listener on the main looper; the bid request
 * token is made from the slot id.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> feedAdList);
    }

    String nextError;
    boolean nextEmpty;
    KsScene lastScene;

    KsLoadManager() {
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        lastScene = scene;
        String error = nextError;
        boolean empty = nextEmpty;
        nextError = null;
        nextEmpty = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                String[] parts = error.split("\n", 2);
                listener.onError(Integer.parseInt(parts[0]), parts[1]);
            } else if (scene.getPosId() == 0) {
                listener.onError(40003, "no slot id");
            } else if (empty) {
                listener.onFeedAdLoad(Collections.emptyList());
            } else {
                List<KsFeedAd> ads = new ArrayList<>();
                ads.add(new KsFeedAd(scene));
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public String getBidRequestToken(KsScene scene) {
        return "ks-token-" + scene.getPosId();
    }
}
