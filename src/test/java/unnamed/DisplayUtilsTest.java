package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {
    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxUsesTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(32, DisplayUtils.dpToPx(context, 16));
    }
}
