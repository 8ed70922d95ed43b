/*
 * No-argument action that shows the placeholder drawable on the image view it was created with.
 * Because it touches a view, it has to run on the UI thread.
 */
package app.survey;

import android.widget.ImageView;

import app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetPlaceholderAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImageView placeholderView;

    public SetPlaceholderAction(ImageView imageView) {
        super(0);
        this.placeholderView = imageView;
    }

    @Override
    public final Unit invoke() {
        this.placeholderView.setImageResource(R.drawable.placeholder);
        return Unit.INSTANCE;
    }
}
