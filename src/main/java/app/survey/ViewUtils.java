/*
 * View helpers for reading orientation, converting dp to pixels, building the SDK configuration
 * from user parameters, and running actions on the UI thread. loadImage ties the last two
 * together: it runs the given action directly when there is no image to load, and otherwise posts
 * a LoadImageAction built with that action to the UI thread.
 */
package app.survey;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import app.params.Platform;
import app.params.SurveyParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ViewUtils {
    public static final int getOrientation(View view) {
        return view.getContext().getResources().getConfiguration().orientation;
    }

    public static final int dpToPx(View view, int dp) {
        // At density 2.0, 16 dp becomes 32 px, and fractional results round to the nearest integer.
        return MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getContext().getResources().getDisplayMetrics()));
    }

    public static final SdkConfiguration createConfig(SurveyParams params, boolean releaseMode) {
        String apiKey = params.getApiKey();
        Boolean releaseModeOverride = params.getReleaseMode();
        // An explicit release-mode setting in the params wins; the caller's detected value applies
        // only when that setting is null.
        boolean effectiveReleaseMode = releaseModeOverride != null ? releaseModeOverride.booleanValue() : releaseMode;
        int indicatorPadding = params.getIndicatorPadding();
        boolean offerwallMode = params.isOfferwallMode();
        boolean rewardMode = params.isRewardMode();
        Platform platform = params.getPlatform();
        // A missing platform falls back to NATIVE.
        platform = platform == null ? Platform.NATIVE : platform;
        // The flag passed after the survey format is true exactly when no user id was given.
        return new SdkConfiguration(apiKey, effectiveReleaseMode, indicatorPadding, offerwallMode, rewardMode, null, params.getRequestUuid(), params.getClickId(), SurveyUtils.toSide(params.getIndicatorPosition()), params.getIndicatorPosition(), params.getSurveyFormat(), params.getUserId() == null, platform, params.getRewardInfo(), params.getUserProperties(), "https://wss.surveys.example", params.getSignature());
    }

    public static final void postToUiThread(View view, Function0<Unit> action) {
        Context context = view.getContext();
        UiThreadAction uiThreadAction = new UiThreadAction(action);
        // Only an Activity context can reach the UI thread here; for any other context the action
        // is not run.
        Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
        if (activity != null) {
            activity.runOnUiThread(new ActionTask(uiThreadAction));
        }
    }

    public static final void loadImage(ImageView imageView, Asset asset, Function0<Unit> action) {
        // An absent asset, a non-image asset or an empty URL each skip loading and run the action
        // straight away, on the calling thread.
        if (asset == null || asset.type != AssetType.IMAGE || Intrinsics.areEqual(asset.url, "")) {
            action.invoke();
        } else {
            postToUiThread(imageView, new LoadImageAction(imageView, asset, action));
        }
    }
}
