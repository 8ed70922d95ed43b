package app.survey;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideViewAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImageView view;

    public HideViewAction(ImageView imageView) {
        super(0);
        this.view = imageView;
    }

    @Override
    public final Unit invoke() {
        // Gone, not just invisible, so the view also stops taking up layout space.
        this.view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
