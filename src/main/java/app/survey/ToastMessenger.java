/*
 * Shows each message as a long-duration Android toast on the stored context.
 */
package app.survey;

import android.content.Context;
import android.widget.Toast;

public final class ToastMessenger implements Messenger {

    public final Context context;

    @Override
    public void showMessage(String message) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    public ToastMessenger(Context context) {
        this.context = context;
    }
}
