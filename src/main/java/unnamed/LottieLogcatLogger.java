/*
 * Sends Lottie messages to logcat under the tag "LOTTIE". Debug and error output appears only when
 * L.DBG is set, while each distinct warning text is written once.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes Lottie log messages to logcat; each warning is logged only once.
 */
public class LottieLogcatLogger implements LottieLogger {
    /**
     * Static and never cleared, so a warning text that has been logged is skipped for the rest of
     * the process, across all instances.
     */
    private static final Set<String> loggedMessages = new HashSet<>();


    @Override
    public void debug(String message) {
        debugLog(message, null);
    }

    @Override
    public void error(String message, Throwable error) {
        // Errors are logged at debug level, so nothing appears unless L.DBG is on.
        if (L.DBG) {
            Log.d("LOTTIE", message, error);
        }
    }

    public void debugLog(String message, Throwable error) {
        if (L.DBG) {
            Log.d("LOTTIE", message, error);
        }
    }

    @Override
    public void warning(String message) {
        warning(message, null);

    }

    @Override
    public void warning(String message, Throwable error) {
        if (loggedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, error);
        loggedMessages.add(message);
    }
}
