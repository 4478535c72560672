package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public abstract class BannerAdView extends BaseBannerView implements NativeAdViewHolder {

    private com.polestar.core.ProgressRender renderer;

    public BannerAdView(Context context, ViewGroup container) {
        super(context, container);
        initRenderer();
    }

    protected void initRenderer() {
        TextView buttonView = getButtonTextView();
        if (buttonView != null) {
            setRenderer(new com.polestar.core.TextProgressRender(buttonView));
        }
    }

    void setRenderer(com.polestar.core.ProgressRender render) {
        this.renderer = render;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void bind(AdData<?> ref) {
        super.bind(ref);
    }

    @Override
    public void setProgress(int progress) {
        if (renderer != null) {
            renderer.setProgress(progress);
        }
    }

    @Override
    protected void setupBannerRender() {
        AdvancedBannerRender defaultBannerRender = new AdvancedBannerRender(getBannerContainer());
        @AdvancedBannerRender.ImageStyle int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            defaultBannerRender.setImageStyle(imageStyle);
        }
        setRender(defaultBannerRender);
    }

    @AdvancedBannerRender.ImageStyle
    protected int getImageStyle() {
        return 0;
    }
}
