package unnamed;

import android.widget.TextView;

public class NativeAdViewHolderWrapper extends NativeAdViewHolderDelegate implements NativeAdViewHolder {

    protected final NativeAdViewHolder holder;

    public NativeAdViewHolderWrapper(NativeAdViewHolder holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public TextView getTitleView() {
        return holder.getTitleView();
    }

    @Override
    public void setProgress(int progress) {
        holder.setProgress(progress);
    }
}
