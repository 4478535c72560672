/*
 * Exercises small Android helpers under Robolectric: a string decoder, dp-to-pixel conversion,
 * showing and hiding the soft keyboard, and a camera autofocus listener that forwards its result
 * to a Handler. The keyboard and autofocus tests advance the main looper's virtual clock with
 * idleFor, so delayed posts run only when the test moves time forward. Each of those tests asserts
 * once just before the deadline and once exactly at it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    @Test
    public void xorStringDecoder() {
        // Checks only the decoded result for one fixed input and key.
        assertEquals("hi", new XorStringDecoder().decode("AwI=", "k"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxUsesTheScreenDensity() {
        // xhdpi has a density of 2, so 16 dp becomes 32 px.
        assertEquals(32, DisplayUtils.dpToPx(RuntimeEnvironment.getApplication(), 16));
    }

    @Test
    public void keyboardShowHideAndDelayedShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        ShadowInputMethodManager imm = shadowOf((InputMethodManager)
            activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        KeyboardUtils.showKeyboard(field);
        assertTrue(imm.isSoftInputVisible());
        KeyboardUtils.hideKeyboard(field);
        assertFalse(imm.isSoftInputVisible());
        // Idling 299 ms leaves the 300 ms post pending; the next 1 ms reaches the deadline and the
        // keyboard shows.
        KeyboardUtils.showKeyboardDelayed(field, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertFalse(imm.isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(imm.isSoftInputVisible());
    }

    @Test
    public void autoFocusResultReachesTheHandlerOnce() {
        List<Message> got = new ArrayList<>();
        // The message is copied because the looper recycles a message after dispatching it, which
        // would clear what and obj before the asserts run.
        Handler h = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
        CameraAutoFocusListener listener = new CameraAutoFocusListener();
        listener.setHandler(h, 42);
        // Two results arrive but only one message is delivered, 1500 ms later, carrying the first
        // result (true) under the what value 42 given to setHandler.
        listener.onAutoFocus(true, null);
        listener.onAutoFocus(false, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, got.size());
        assertEquals(42, got.get(0).what);
        assertEquals(Boolean.TRUE, got.get(0).obj);
    }
}
