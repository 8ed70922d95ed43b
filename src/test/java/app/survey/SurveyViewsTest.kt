/*
 * Robolectric view tests for the survey UI classes. They run at xhdpi density with native
 * graphics, so measuring, drawing and dp conversion follow real rules. All views share one
 * SurveyViewModel whose error handler writes into the logged list, which lets each test assert
 * both the visible effect and what was reported. Views are created on a fully set-up Activity, and
 * small helpers build web requests that carry only a URL, build indicators at a given position,
 * and recognise the placeholder drawable by its resource id.
 */
package app.survey

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import app.params.IndicatorPosition
import app.params.SurveyParams
import com.pollfish.internal.InternalWebView
import com.pollfish.internal.PanelWebView
import com.pollfish.internal.SurveyPanelView
import com.pollfish.internal.IndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyViewsTest {

    private val logged = mutableListOf<Pair<LogLevel, String>>()
    /**
     * Errors raised through the view model pass through ErrorMessageHandler into this list, so a
     * UI failure shows up as an ERROR entry with its message.
     */
    private val viewModel = SurveyViewModel(ErrorMessageHandler(DefaultEventLogger { level, message, _ -> logged += level to message }, Session(null)))
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Minimal WebResourceRequest: only the URL varies, and every other getter returns a fixed
     * value, so the client's handling can depend on the URL alone.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun indicator(position: IndicatorPosition) =
        IndicatorView(activity, viewModel, ViewUtils.createConfig(SurveyParams("key", indicatorPosition = position), true))

    /**
     * Robolectric records which resource a drawable came from, which tells the placeholder apart
     * from an image that was actually loaded.
     */
    private fun placeholderShown(view: ImageView) = shadowOf(view.drawable).createdFromResId == app.R.drawable.placeholder

    @Test
    fun webViewClientRoutesPageOutcomes() {
        // Error callbacks are compared against surveyUrl. Below, only failures on that URL or that
        // URL with a query hide the page.
        val client = SurveyWebViewClient(viewModel).apply { surveyUrl = "http://localhost/survey" }
        val survey = SurveyWebView(activity).apply { visibility = View.GONE }
        // A finished survey page becomes visible.
        client.onPageFinished(survey, "http://localhost/survey")
        assertEquals(View.VISIBLE, survey.visibility)
        // Errors on other resources, including paths under the survey URL, are ignored, and
        // nothing is logged.
        client.onReceivedError(survey, request("http://localhost/other.js"), null)
        client.onReceivedHttpError(survey, request("http://localhost/survey/x.css"), null)
        assertEquals(View.VISIBLE to emptyList<Any>(), survey.visibility to logged)
        // An HTTP error on the survey URL itself hides the view and logs the URL at ERROR.
        client.onReceivedHttpError(survey, request("http://localhost/survey"), null)
        assertEquals(View.GONE to listOf(LogLevel.ERROR to "WebView Http Error, Value: http://localhost/survey"), survey.visibility to logged)
        survey.visibility = View.VISIBLE
        // A query string on the survey URL still counts as the survey page, so the view is hidden
        // and the full URL is logged.
        client.onReceivedError(survey, request("http://localhost/survey?page=2"), null)
        assertEquals(View.GONE to "WebView Received Error, Value: http://localhost/survey?page=2", survey.visibility to logged.last().second)

        val pages = mutableListOf<String>()
        // InternalWebView reports load results through its listener instead of through visibility.
        val internal = InternalWebView(activity, object : InternalWebView.Listener {
            override fun onPageLoaded() { pages += "loaded" }
            override fun onPageLoadFailed() { pages += "failed" }
        })
        // The error on the survey URL adds nothing to pages, so the first finish records "loaded".
        // After an error on the page itself, the listener records "failed".
        client.onReceivedError(internal, request("http://localhost/survey"), null)
        client.onPageFinished(internal, "http://localhost/page")
        client.onReceivedError(internal, request("http://localhost/page"), null)
        client.onPageFinished(internal, "http://localhost/page")
        assertEquals(listOf("loaded", "failed"), pages)
        // The earlier survey error is remembered: finishing the survey page again hides the view
        // instead of showing it.
        survey.visibility = View.VISIBLE
        client.onPageFinished(survey, "http://localhost/survey")
        assertEquals(View.GONE, survey.visibility)
    }

    @Test
    fun removeSurveyPanelActionEmptiesThePanel() {
        val panel = SurveyPanelView(activity, viewModel)
        val container = panel.surveyPanelContainer
        val web = panel.webView
        // Measuring and laying out first means the later isLayoutRequested check shows that the
        // removal itself asked for a new layout.
        container.measure(0, 0)
        container.layout(0, 0, 10, 10)
        RemoveSurveyPanelAction(panel).invoke()
        // The container leaves its parent, the web view leaves the container, and the panel drops
        // its webView reference.
        assertEquals(listOf(null, null, null), listOf(container.parent, web.parent, panel.webView))
        assertTrue(container.isLayoutRequested)
        // A panel whose web view removal throws: the action must catch the error and log its
        // message at ERROR, not crash.
        val stuck = object : SurveyPanelView(activity, viewModel) {
            override fun removeWebView(webView: PanelWebView) = throw IllegalStateException("stuck")
        }
        RemoveSurveyPanelAction(stuck).invoke()
        assertEquals(listOf(LogLevel.ERROR to "stuck"), logged)
    }

    @Test
    fun viewAttacherAddsTheIndicatorToTheActivity() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The middle indicator starts inside another parent; attaching must move it into the
        // activity's content view.
        val middle = indicator(IndicatorPosition.MIDDLE_LEFT)
        FrameLayout(activity).addView(middle)
        ViewAttacher(middle).invoke()
        val top = indicator(IndicatorPosition.TOP_RIGHT)
        ViewAttacher(top).invoke()
        // Attaching the same view a second time moves it to the end of the content view, after the
        // TOP_RIGHT indicator.
        ViewAttacher(middle).invoke()
        assertSame(middle, content.getChildAt(content.childCount - 1))
        // At this density the middle position gets a 32 px top margin, and TOP_RIGHT gets none.
        assertEquals(listOf(32, 0), listOf(middle, top).map { (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin })
        val rules = (middle.imageView.layoutParams as RelativeLayout.LayoutParams).rules
        assertSame(middle, middle.imageView.parent)
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0 && rules[RelativeLayout.CENTER_VERTICAL] != 0)
        assertTrue(logged.isEmpty())
        // An indicator built on the application context instead of an activity cannot be attached;
        // the failure is logged exactly once at ERROR.
        ViewAttacher(IndicatorView(RuntimeEnvironment.getApplication(), viewModel, middle.configuration)).invoke()
        assertEquals(LogLevel.ERROR, logged.single().first)
    }

    @Test
    fun viewUtilsRunActionsAndShowImages() {
        var runs = 0
        val image = ImageView(activity)
        // A view whose context is the application rather than an activity gets no run.
        ViewUtils.postToUiThread(ImageView(RuntimeEnvironment.getApplication())) { runs++ }
        assertEquals(0, runs)
        // On an activity view, the action has already run by the time postToUiThread returns in
        // this test.
        ViewUtils.postToUiThread(image) { runs++ }
        assertEquals(1, runs)
        // A null asset, a non-image asset and an image whose URL is empty each call the callback
        // without loading any drawable.
        listOf(null, Asset(AssetType.WEB_ASSET, "http://localhost/a.js"), Asset(AssetType.IMAGE, "")).forEach {
            ViewUtils.loadImage(image, it) { runs++ }
        }
        assertEquals(4 to null, runs to image.drawable)
        // A URL that cannot be loaded shows the placeholder before the callback runs.
        ViewUtils.loadImage(image, Asset(AssetType.IMAGE, "http://localhost/missing.png")) { assertTrue(placeholderShown(image)); runs++ }
        val file = File.createTempFile("indicator", ".png")
        // The placeholder PNG is copied to a temp file so that a readable file URI can be loaded;
        // the resulting drawable must not be recorded as the placeholder resource.
        file.writeBytes(File("src/main/res/drawable/placeholder.png").readBytes())
        ViewUtils.loadImage(image, Asset(AssetType.IMAGE, Uri.fromFile(file).toString())) {
            assertTrue(image.drawable != null && !placeholderShown(image)); runs++
        }
        assertEquals(6, runs)
        // xhdpi has a density of 2, so 16 dp becomes 32 px.
        assertEquals(32, ViewUtils.dpToPx(image, 16))
        assertEquals(Configuration.ORIENTATION_PORTRAIT, ViewUtils.getOrientation(image))
    }

    @Test
    fun smallActionsShowHideAndToast() {
        val image = ImageView(activity)
        SetPlaceholderAction(image).invoke()
        assertTrue(placeholderShown(image))
        HideViewAction(image).invoke()
        assertEquals(View.GONE, image.visibility)
        ToastMessenger(activity).showMessage("Anket hazır")
        // ToastMessenger must show the given text with the long toast duration.
        assertEquals("Anket hazır" to Toast.LENGTH_LONG, ShadowToast.getTextOfLatestToast() to ShadowToast.getLatestToast().duration)
    }
}
