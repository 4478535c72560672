package unnamed;

import android.app.Application;

public interface AdInitializer {

    /**
     * 广告 SDK 初始化
     */
    void init(Application application);

}
