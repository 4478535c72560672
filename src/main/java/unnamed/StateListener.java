package unnamed;

/**
 * 加载状态监听
 */
public interface StateListener {
    // 当广告状态出现变化会触发此回调
    void onStateChanged(boolean isReady, boolean isLoading);
}
