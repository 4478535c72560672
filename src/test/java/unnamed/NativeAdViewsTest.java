/*
 * Builds native-ad view templates on one shared FrameLayout and checks three things: each one
 * inflates into the frame, exposes views with the expected resource ids, and hands its
 * AdvancedBannerRender the right image container. The second test drives SimpleBannerAdView
 * through NativeAdViewHolderWrapper and checks the progress text and the title binding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;

import com.polestar.core.R;
import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout frame = new FrameLayout(context);

    @Test
    public void templatesInflateIntoTheContainerAndRenderTheirBanner() {
        // Each template adds its root to frame, so style18 becomes child 0 and news child 1; the
        // index checks depend on this order of creation.
        NativeStyle18Render style18 = new NativeStyle18Render(context, frame);
        assertSame(frame.getChildAt(0), style18.getRootView());
        assertEquals(R.id.tv_ad_title, style18.getTitleView().getId());
        assertEquals(R.id.iv_tag, style18.getTagView().getId());
        AdvancedBannerRender render = style18.getRender();
        assertSame(style18.getBannerContainer(), render.getContainer());
        assertEquals(R.id.fl_ad_img, render.getContainer().getId());

        NewsStyleBannerView news = new NewsStyleBannerView(context, frame);
        assertSame(frame.getChildAt(1), news.getView());
        assertEquals(R.id.news_title, news.getTitleView().getId());
        assertEquals(R.id.ad_tag, news.getAdTagView().getId());
        assertEquals(R.id.iv_btn, news.getActionView().getId());
        render = news.getRender();
        assertEquals(R.id.news_single_img, render.getContainer().getId());
        // The news render's corner radius is the ad_style_15_corner dimension converted to pixels.
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner),
                render.getCornerRadius());
    }

    @Test
    public void bannerShowsProgressAndBindsTheTitleThroughItsWrapper() {
        SimpleBannerAdView banner = new SimpleBannerAdView(context, frame);
        assertSame(banner.getBannerContainer(), banner.getRender().getContainer());
        NativeAdViewHolderWrapper wrapper = new NativeAdViewHolderWrapper(banner);
        // Progress 40 reaches the banner's button as the text "40%".
        wrapper.setProgress(40);
        assertEquals("40%", banner.getButtonTextView().getText().toString());
        // Only the title is set on the data, and bind copies it into the wrapper's title view.
        AdData<Object> data = new AdData<>();
        data.setTitle("Spring sale");
        wrapper.bind(data);
        assertEquals("Spring sale", wrapper.getTitleView().getText().toString());
    }
}
