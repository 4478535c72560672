/*
 * Implements the ad view holder interface by forwarding getView, bind and onVisibilityChanged
 * unchanged to the wrapped holder. This lets a subclass override one call and keep the rest.
 */
package unnamed;

import android.view.View;

public class NativeAdViewHolderDelegate implements BaseAdViewHolder {

    private final BaseAdViewHolder delegate;

    public NativeAdViewHolderDelegate(BaseAdViewHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public View getView() {
        return delegate.getView();
    }

    @Override
    public void bind(AdData<?> data) {
        delegate.bind(data);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        delegate.onVisibilityChanged(visible);
    }
}
