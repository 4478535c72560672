package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.base.utils.log.LogUtils;

/** Hears the download of the app a CSJ ad advertises, for the loader that showed it. */
public class AdDownloadListener implements TTAppDownloadListener {
    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.logi(loader.getClass().getSimpleName(), "download finished: " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.logi(loader.getClass().getSimpleName(), "installed: " + appName);
    }
}
