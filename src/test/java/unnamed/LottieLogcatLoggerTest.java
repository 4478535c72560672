/*
 * Checks LottieLogcatLogger under the LOTTIE tag: a repeated warning is logged once, while debug
 * and error add nothing with L.DBG off and one entry each with it on, for 1 and then 3 entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.airbnb.lottie.L;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LottieLogcatLoggerTest {
    @Test
    public void warnsOnceAndDebugsOnlyWhenEnabled() {
        LottieLogcatLogger logger = new LottieLogcatLogger();
        logger.warning("once");
        logger.warning("once");
        logger.debug("off");
        logger.error("off", null);
        assertEquals(1, ShadowLog.getLogsForTag("LOTTIE").size());
        L.DBG = true;
        try {
            logger.debug("on");
            logger.error("on", new Exception());
        } finally {
            // DBG is static, so it is reset in finally, even if a call throws.
            L.DBG = false;
        }
        assertEquals(3, ShadowLog.getLogsForTag("LOTTIE").size());
    }
}
