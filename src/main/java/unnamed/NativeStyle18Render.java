package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.polestar.core.R;
import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeStyle18Render extends BaseNewsAdView {

    public NativeStyle18Render(Context mContext, ViewGroup adContainer) {
        super(mContext, adContainer);
    }

    @NonNull
    @Override
    public View getRootView() {
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssdk_native_ad_style_18;
    }

    @Override
    public TextView getTitleView() {
        return findTitleView();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return view.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }


    @Override
    public TextView getIconNameView() {
        return view.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return view.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView findTitleView() {
        return view.findViewById(R.id.tv_ad_title);
    }

    @Override
    protected void setupBannerRender() {
        setRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
