package app.survey;

import android.net.Uri;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the asset's image in the view, or the placeholder when it cannot be shown, then runs the
 * action.
 */
public final class LoadImageAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImageView view;
    public final Asset asset;
    public final Function0<Unit> action;

    public LoadImageAction(ImageView view, Asset asset, Function0<Unit> action) {
        super(0);
        this.view = view;
        this.asset = asset;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        this.view.setImageURI(Uri.parse(this.asset.url));
        if (this.view.getDrawable() == null) {
            new SetPlaceholderAction(this.view).invoke();
        }
        return this.action.invoke();
    }
}
