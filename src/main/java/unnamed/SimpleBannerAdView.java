/*
 * Names the banner's layout resource and finds its title, image container and button views by id
 * in the view field inherited from BannerAdView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.polestar.core.R;

/** The banner template: a title, the banner image container and the action button. */
public class SimpleBannerAdView extends BannerAdView {

    public SimpleBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        // The three ids used below must exist in this layout; findViewById returns null for an id
        // the view tree lacks.
        return R.layout.ssdk_native_ad_banner;
    }

    @Override
    public TextView getTitleView() {
        return view.findViewById(R.id.tv_banner_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return view.findViewById(R.id.fl_banner_img);
    }

    @Override
    public TextView getButtonTextView() {
        return view.findViewById(R.id.tv_banner_btn);
    }
}
