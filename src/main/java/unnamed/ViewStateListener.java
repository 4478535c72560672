package unnamed;

/**
 * 视图状态回调
 */
public interface ViewStateListener extends BaseViewListener, ViewCallback, ViewObserver {

  /**
   * 视图状态变化回调
   */
  void onStateChanged(ViewComponent v, int left, int top);

  /**
   * 视图位置变化
   */
  void onPositionChanged(ViewNode v, int left, int top);

  /**
   * 视图显示状态变化
   */
  void onVisibilityChanged(ViewNode v, boolean visible);

  /**
   * view view使能状态发生改变
   */
  void onEnabledChanged(ViewComponent v, boolean enabled);

  /**
   * view大小发生改变
   *
   * @param width  view的宽
   * @param height view的高
   */
  void onSizeChanged(ViewComponent v, int width, int height);

  /**
   * view view的缩放大小发生改变，主要针对xy轴一致的缩放
   *
   * @param animate      true支持动画，false不支持动画
   * @param scale        缩放的尺寸
   * @param count        动画执行的次数
   * @param loopType     动画执行次数的模式，如果count=1否则loopType可以为任意值
   * @param duration     动画执行的时间
   */
  void onScaleChanged(ViewComponent v, boolean animate, float scale, int count, int loopType, int duration);

  /**
   * view的位移变化
   *
   * @param animate  true支持动画，false不支持动画
   * @param count    动画执行的次数
   * @param loopType 动画执行次数的模式，如果count=1否则loopType可以为任意值
   * @param offset   偏移量
   */
  void onTransformChanged(ViewNode v, boolean animate, float offset, int count, int loopType, int duration);

  /**
   * view父容器的偏移变化
   */
  void onOffsetChanged(ViewNode v, int offsetX, int offsetY);
}
