/*
 * A callable that re-attaches an IndicatorView to its activity's content each time it is invoked.
 * It detaches the view from any parent, drops its image child, lays the image out again and adds
 * the view with full-size layout params. A failure removing the image is reported as a warning and
 * attaching continues; any other failure is reported as ViewAttachError.
 */
package app.survey

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.params.IndicatorPosition
import app.survey.ViewUtils.dpToPx
import com.pollfish.internal.IndicatorView

class ViewAttacher(private val view: IndicatorView) : () -> Unit {

    override fun invoke() {
        // The view is taken off its current parent first, because Android refuses to add a view
        // that already has one.
        try {
            (view.parent as ViewGroup?)?.removeView(view)
            // remove the image view, if any
            try {
                view.imageView?.let { view.removeView(it) }
            } catch (e: Exception) {
                view.viewModel.report(LogLevel.WARNING, Result.Error.RemovingViewFromParentError(e))
            }

            // The image is laid out again only after the old one is removed.
            IndicatorView.layoutImage(view)

            (view.context as Activity).addContentView(view,
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .apply {
                        // Middle positions get a top margin of twice the padding; padding 8 gives
                        // 16 dp, converted to pixels.
                        when (view.configuration.position) {
                            IndicatorPosition.MIDDLE_RIGHT, IndicatorPosition.MIDDLE_LEFT -> {
                                setMargins(0, dpToPx(view, view.configuration.padding * 2), 0, 0)
                            }
                            else -> { // leave margins zero
                            }
                        }
                    })
            view.requestFocus()
            view.requestLayout()
            view.bringToFront()
        } catch (e: Exception) {
            view.viewModel.reportError(Result.Error.ViewAttachError(e))
        }
    }

}
