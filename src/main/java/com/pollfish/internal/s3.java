package com.pollfish.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.survey.IndicatorSide;
import app.survey.SdkConfiguration;
import app.survey.SetPlaceholderAction;
import app.survey.SurveyViewModel;

/**
 * The survey indicator: an image at the configured position over the app's content.
 * a is the image, e the view model that failures are reported to, g the configuration.
 */
public class s3 extends RelativeLayout {
    public ImageView a;
    public final SurveyViewModel e;
    public final SdkConfiguration g;

    public s3(Context context, SurveyViewModel viewModel, SdkConfiguration configuration) {
        super(context);
        this.e = viewModel;
        this.g = configuration;
        this.a = new ImageView(context);
        new SetPlaceholderAction(this.a).invoke();
        a(this);
    }

    /**
     * Lays the image out again at the side and height that the configured position names.
     */
    public static void a(s3 view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(view.g.getSide() == IndicatorSide.LEFT ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        int row = view.g.getPosition().ordinal() / 2;
        params.addRule(row == 0 ? ALIGN_PARENT_TOP : row == 1 ? CENTER_VERTICAL : ALIGN_PARENT_BOTTOM);
        if (view.a.getParent() == null) {
            view.addView(view.a, params);
        } else {
            view.a.setLayoutParams(params);
        }
    }
}
