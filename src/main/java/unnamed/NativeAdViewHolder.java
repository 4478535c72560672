package unnamed;

import android.widget.TextView;

public interface NativeAdViewHolder extends BaseAdViewHolder {
    TextView getTitleView();
    void setProgress(int progress);
}
