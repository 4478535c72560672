package unnamed;

import android.util.Log;

import org.json.JSONObject;

/** Records the app's statistics events (one log line per event under {@link #TAG}). */
public class StatisticsUtils {

    public static final String TAG = "statistics";

    public static void track(String event, JSONObject params) {
        // A null params is logged as "null". The event is only written to the log.
        Log.i(TAG, event + " " + params);
    }
}
