/*
 * Forwards a camera auto-focus result to a Handler as a Message whose what is the code given to
 * setHandler and whose obj is the boxed success flag, delivered after 1.5 seconds. setHandler must
 * be called again before each focus request, because the handler is cleared after one delivery.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 相机自动对焦
 */
public final class CameraAutoFocusListener implements Camera.AutoFocusCallback {

    private static final String TAG = CameraAutoFocusListener.class.getSimpleName();

    private Handler handler;
    private int autoFocusMessage;

    /**
     * autoFocusMessage is the what code of the message that carries the result.
     */
    public void setHandler(Handler handler, int autoFocusMessage) {
        this.handler = handler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Clearing the handler means each setHandler call yields at most one message; later
        // callbacks are only logged.
        if (handler != null) {
            Message message = handler.obtainMessage(autoFocusMessage, success);
            handler.sendMessageDelayed(message, 1500L);
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
