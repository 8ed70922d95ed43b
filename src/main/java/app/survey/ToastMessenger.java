package app.survey;

import android.content.Context;
import android.widget.Toast;

public final class ToastMessenger implements Messenger {

    public final Context context;

    @Override
    public void showMessage(String message) {
        // 1 is the value of Toast.LENGTH_LONG, so every message shows for the long duration.
        Toast.makeText(this.context, message, 1).show();
    }

    public ToastMessenger(Context context) {
        this.context = context;
    }
}
