/*
 * Inflates the subclass's layout into the given container when constructed, attaches it, then
 * calls setupBannerRender, which by default does nothing. bind fills only the title view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.polestar.core.adcore.ad.view.banner_render.AdvancedBannerRender;

/** A native ad template: inflates its layout into the container, then sets up its banner render. */
public abstract class BaseBannerView {

    protected final View view;
    private AdvancedBannerRender render;

    public BaseBannerView(Context context, ViewGroup container) {
        // Inflating without attaching applies the container's layout params, and returns the
        // inflated view itself rather than the container.
        view = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        container.addView(view);
        // getLayoutId and setupBannerRender run from this superclass constructor, before a
        // subclass's own fields are initialised, so overrides must not rely on those fields.
        setupBannerRender();
    }

    public abstract int getLayoutId();

    public abstract TextView getTitleView();

    public abstract ViewGroup getBannerContainer();

    public View getView() {
        return view;
    }

    public TextView getButtonTextView() {
        return null;
    }

    public void bind(AdData<?> data) {
        // getTitleView must not return null, or this throws.
        getTitleView().setText(data.getTitle());
    }

    protected void setupBannerRender() {
    }

    public void setRender(AdvancedBannerRender render) {
        this.render = render;
    }

    public AdvancedBannerRender getRender() {
        return render;
    }
}
