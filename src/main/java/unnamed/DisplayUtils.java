package unnamed;

import android.content.Context;

public final class DisplayUtils {

    public static int dpToPx(Context context, double dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5);
    }
}
