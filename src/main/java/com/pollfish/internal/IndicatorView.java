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
 * The survey indicator: an image at the configured position over the app's content. Failures are
 * reported to the view model.
 */
public class IndicatorView extends RelativeLayout {
    public ImageView imageView;
    public final SurveyViewModel viewModel;
    public final SdkConfiguration configuration;

    public IndicatorView(Context context, SurveyViewModel viewModel, SdkConfiguration configuration) {
        super(context);
        this.viewModel = viewModel;
        this.configuration = configuration;
        this.imageView = new ImageView(context);
        new SetPlaceholderAction(this.imageView).invoke();
        layoutImage(this);
    }

    /**
     * Lays the image out again at the side and height that the configured position names.
     */
    public static void layoutImage(IndicatorView view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(view.configuration.getSide() == IndicatorSide.LEFT ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        int row = view.configuration.getPosition().ordinal() / 2;
        params.addRule(row == 0 ? ALIGN_PARENT_TOP : row == 1 ? CENTER_VERTICAL : ALIGN_PARENT_BOTTOM);
        if (view.imageView.getParent() == null) {
            view.addView(view.imageView, params);
        } else {
            view.imageView.setLayoutParams(params);
        }
    }
}
