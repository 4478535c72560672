/*
 * Contract for a native ad's view: expose it, bind AdData to it, and hear visibility changes.
 */
package unnamed;

import android.view.View;

public interface BaseAdViewHolder {
    View getView();
    void bind(AdData<?> data);
    void onVisibilityChanged(boolean visible);
}
