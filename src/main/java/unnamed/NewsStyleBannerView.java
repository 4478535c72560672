package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.polestar.core.R;
import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NewsStyleBannerView extends BaseNewsAdView {
    public NewsStyleBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @NonNull
    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssdk_native_ad_style_16;
    }

    @Override
    public TextView getTitleView() {
        return view.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public View getActionView() {
        return view.findViewById(R.id.iv_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return view.findViewById(R.id.ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return view.findViewById(R.id.news_single_img);
    }

    @Override
    protected void setupBannerRender() {
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer(), view.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner));
        setRender(render);
    }
}
