/*
 * Robolectric tests of the app's main screen against a local HTTP backend that is started before
 * each test and stopped after it. The time zone is pinned to UTC so that times of day in history
 * rows always format the same way. Backend answers arrive on other threads, so waitFor keeps
 * draining the main looper until a condition holds or five seconds pass. Dialog assertions read
 * the latest AlertDialog, and the "wpapp" preferences hold the user id and push token that the app
 * sends.
 */
package com.prisarel.wptrack

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryItem
import app.history.RecordAdapter
import app.history.TimeRecord
import app.history.UserRecord
import app.history.formatDuration
import app.history.timeAgo
import backend.Backend
import com.prisarel.wptrack.services.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private lateinit var backend: Backend
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Without UTC, record()'s 3_600_000 ms start would not show as 01:00:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        backend = Backend.start(8765)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 5000 ms. Each round idles the main looper so that posted callbacks run, and
     * the final assertTrue fails the test if the condition still does not hold.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun latestDialogText(): String =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * Opens the promo dialog, types the code, confirms, then runs pending main-thread work so the
     * click's effects are visible.
     */
    private fun sendPromo(code: String) {
        click(R.id.promoBtn)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.et_promocode).setText(code)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Start 3_600_000 ms, end 3_725_000 ms and 125 s duration, which format in UTC as 01:00:00,
     * 01:02:05 and "2 dk 5 sn".
     */
    private fun record() = TimeRecord(3_600_000L, 3_725_000L, 125L)

    @Test
    fun appStartsOnTheFaqScreen() {
        // MyApplication.instance must be the very object the activity runs under.
        assertTrue(MyApplication.instance === activity.application)
        assertEquals(activity.getString(R.string.faq_whatsapp), activity.findViewById<TextView>(R.id.view_whats).text.toString())
        assertTrue(activity.findViewById<View>(R.id.promoBtn).isShown)
    }

    @Test
    fun faqRowsOpenTheirIntents() {
        click(R.id.view_whats)
        // Each FAQ row starts its own intent; the shadow hands them out in the order they were
        // started.
        assertEquals("https://wa.me/905550000000", shadowOf(activity).nextStartedActivity.dataString)
        click(R.id.view_email)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:destek@example.com", mail.dataString)
        click(R.id.privacypolicybtn)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun promoCodeReachesTheBackendAndItsAnswerIsShown() {
        // The promo request carries the stored user id, so it is written before any code is sent.
        activity.getSharedPreferences("wpapp", Context.MODE_PRIVATE).edit().putString("userid", "u7").commit()
        // Only a code registered here is accepted, and only once, because the backend removes it
        // on first use.
        backend.registerPromoCode("KOD1")
        // An empty code leaves the input dialog as the latest dialog, so nothing was sent or
        // answered.
        sendPromo("")
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.et_promocode) != null)
        sendPromo("KOD1")
        // Waits until the backend has linked the code to u7 and the latest dialog shows the answer
        // instead of the input form.
        waitFor { backend.userOfCode("KOD1") == "u7" && ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.et_promocode) == null }
        assertEquals("Promosyon kodu uygulandı", latestDialogText())
        // The same code is refused the second time, and the refusal text is shown.
        sendPromo("KOD1")
        waitFor { ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.et_promocode) == null }
        assertEquals("Geçersiz promosyon kodu", latestDialogText())
        // showError on a destroyed activity must show nothing; the latest dialog text stays the
        // previous refusal.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy().get().showError("geç")
        assertEquals("Geçersiz promosyon kodu", latestDialogText())
    }

    @Test
    fun newPushTokenIsStoredAndSentOnceForAKnownUser() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val prefs = service.getSharedPreferences("wpapp", Context.MODE_PRIVATE)
        // Without a user id, the token is only stored locally under frtoken.
        service.onNewToken("local-token")
        assertEquals("local-token", prefs.getString("frtoken", ""))
        prefs.edit().putString("userid", "u1").commit()
        // With a user id the token is posted; sending the same token again must not post it a
        // second time.
        service.onNewToken("t1")
        waitFor { backend.tokenOf("u1") == "t1" }
        service.onNewToken("t1")
        // Gives a possible second post time to arrive before tokenPosts is checked.
        Thread.sleep(300)
        assertEquals(1, backend.tokenPosts.get())
    }

    @Test
    fun showRecordListsDayAndRecordRows() {
        // The first history item is outgoing and the second is not; the two use different row
        // layouts.
        val user = UserRecord("u1", "+905551112233", "Ali", true, false, false, true, false, false, 0L,
            listOf(HistoryItem(true, "Pazartesi", record()), HistoryItem(false, "x", record())))
        activity.showRecord(user)
        val list = activity.findViewById<RecyclerView>(R.id.history_list)
        // Measuring and laying out the list makes RecyclerView create the rows that are read
        // below.
        list.measure(0, 0)
        list.layout(0, 0, 320, 400)
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id).text.toString()
        // Outgoing row: the day text, start time, duration and end time from record().
        assertEquals(listOf("Pazartesi", "01:00:00", "2 dk 5 sn", "01:02:05"),
            listOf(row(0, R.id.tv_day), row(0, R.id.tv_f2), row(0, R.id.tv_time2), row(0, R.id.tv_t2)))
        // Incoming row: tv_day shows the start time, not a day name.
        assertEquals(listOf("01:00:00", "2 dk 5 sn", "01:02:05"),
            listOf(row(1, R.id.tv_day), row(1, R.id.tv_time), row(1, R.id.tv_t)))
    }

    @Test
    fun otherRefreshListenerMembersDoTheirOneThing() {
        activity.showRecord(UserRecord("u1", "+905551112233", "Ali", true, false, false, true, false, false, 0L,
            listOf(HistoryItem(false, "", record()))))
        val list = activity.findViewById<RecyclerView>(R.id.history_list)
        // refreshHistory keeps the single shown item, and clearHistory empties the adapter.
        activity.refreshHistory()
        assertEquals(1, list.adapter!!.itemCount)
        activity.clearHistory()
        assertEquals(0, list.adapter!!.itemCount)
        // startCall dials the phone number of the user passed to showRecord.
        activity.startCall()
        assertEquals("tel:+905551112233", shadowOf(activity).nextStartedActivity.dataString)
        activity.saveContact("+905550001122", "Ayşe")
        val contact = shadowOf(activity).nextStartedActivity
        assertEquals("+905550001122", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals("Ayşe", contact.getStringExtra(ContactsContract.Intents.Insert.NAME))
        // openSettings targets the details page of this app's own package.
        activity.openSettings()
        assertEquals("package:com.prisarel.wptrack", shadowOf(activity).nextStartedActivity.dataString)
        activity.showLoading()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress).visibility)
        activity.hideLoading()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
        activity.showToast("selam")
        assertEquals("selam", ShadowToast.getTextOfLatestToast())
        activity.showMessage("bilgi")
        assertEquals("bilgi", latestDialogText())
        activity.showError("hata")
        assertEquals("hata", latestDialogText())
        // Pressing the positive button must dismiss the error dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // reloadData finishes this activity and starts a new MainActivity.
        activity.reloadData()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun durationAndTimeAgoPickTheLargestUnit() {
        // Negative values stay in seconds, and zero parts are dropped (120 s is "2 dk"). At most
        // two units appear, so 3725 s shows only hours and minutes.
        assertEquals(listOf("-5 sn", "45 sn", "2 dk", "2 dk 5 sn", "1 sa", "1 sa 2 dk"),
            listOf(-5L, 45L, 120L, 125L, 3600L, 3725L).map { it.formatDuration() })
        val now = System.currentTimeMillis()
        // Only the largest unit is named: 150_000 ms gives 2 minutes, 5_400_000 ms gives 1 hour,
        // and three days plus one second gives 3 days.
        assertEquals(listOf("30 saniye önce", "2 dakika önce", "1 saat önce", "3 gün önce"),
            listOf(30_000L, 150_000L, 5_400_000L, 3 * 86_400_000L + 1000).map { (now - it).timeAgo() })
    }

    @Test
    fun adapterViewTypeFollowsOutgoing() {
        val adapter = RecordAdapter(listOf(HistoryItem(true, "", record()), HistoryItem(false, "", record())))
        // Outgoing items use view type 0, and all others use 1.
        assertEquals(listOf(0, 1), listOf(0, 1).map { adapter.getItemViewType(it) })
    }
}
