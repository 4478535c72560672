/*
 * Extends the banner template with the views a news-feed ad may have. Only the icon view is
 * required; every other getter here returns null unless a subclass's layout provides that view, so
 * callers must check for null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** A news-feed ad template; each layout names the views it has, the others stay null. */
public abstract class BaseNewsAdView extends BaseBannerView {

    public BaseNewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    public abstract ImageView getIconView();

    /**
     * Returns the same inflated view as getView.
     */
    public View getRootView() {
        return view;
    }

    public TextView getIconNameView() {
        return null;
    }

    /**
     * Separate from the required getTitleView, and null by default.
     */
    public TextView findTitleView() {
        return null;
    }

    public TextView getDescriptionView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    public View getCloseView() {
        return null;
    }

    public ImageView getLogoView() {
        return null;
    }

    public ImageView getTagView() {
        return null;
    }

    public ImageView getAdTagView() {
        return null;
    }
}
