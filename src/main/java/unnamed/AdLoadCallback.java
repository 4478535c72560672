package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoadCallback {
    void onAdReady(@NonNull Context context, @NonNull AdSession ad);
}
