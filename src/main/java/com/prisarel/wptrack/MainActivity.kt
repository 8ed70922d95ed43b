/*
 * Screen that carries out RefreshListener callbacks: it shows a record's history in a
 * RecyclerView, toggles a progress view, shows messages in dialogs and toasts, and opens system
 * screens to dial, add a contact, view app settings, open a WhatsApp link or write an email. The
 * record passed to showRecord is kept and later read by startCall. applyPromoCode posts the code
 * over Volley with a user id read from the "wpapp" preferences.
 */
package com.prisarel.wptrack

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.FaqFragment
import app.history.RecordAdapter
import app.history.RefreshListener
import app.history.UserRecord
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import java.nio.charset.Charset

/**
 * The OK button only closes the dialog; nothing else happens on the click.
 */
object NoOpDialogListener:DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

}

class MainActivity : FragmentActivity(), RefreshListener {

    private lateinit var progress: View
    private lateinit var historyList: RecyclerView
    /**
     * Stays null until showRecord runs, and until then startCall does nothing.
     */
    private var record: UserRecord? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        progress = findViewById(R.id.progress)
        historyList = findViewById(R.id.history_list)
        historyList.layoutManager = LinearLayoutManager(this)
        // On recreation the fragment manager restores FaqFragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, FaqFragment()).commit()
        }
    }

    override fun refreshHistory() {
        // Only redraws the current adapter; with no adapter set, nothing happens.
        historyList.adapter?.notifyDataSetChanged()
    }

    override fun startCall() {
        val number = record?.phoneNumber ?: return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    override fun showRecord(record: UserRecord) {
        this.record = record
        // Each record gets a new adapter instead of updating the old one in place.
        historyList.adapter = RecordAdapter(record.history)
    }

    override fun clearHistory() {
        historyList.adapter = RecordAdapter(emptyList())
    }

    override fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
    }

    /**
     * Errors use the same dialog as other messages.
     */
    override fun showError(message: String) {
        showMessage(message)
    }

    override fun openSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(message: String) {
        // An answer can arrive after the screen is gone, and a destroyed activity cannot show a dialog.
        if (isDestroyed) return
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, NoOpDialogListener).show()
    }

    override fun saveContact(number: String, name: String) {
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        startActivity(intent)
    }

    override fun reloadData() {
        // Finishes this screen and starts it again with the same intent, so onCreate loads
        // everything fresh.
        finish()
        startActivity(intent)
    }

    override fun openWhatsApp() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + getString(R.string.support_whatsapp))))
    }

    override fun sendEmail() {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email))))
    }

    override fun applyPromoCode(promoCode: String) {
        // A missing user id becomes an empty string and is still sent as the userid header.
        val userid = getSharedPreferences("wpapp", Context.MODE_PRIVATE).getString("userid", "").toString()
        // On success the server's text is shown in a dialog; on failure the response body is shown
        // if present, otherwise the error's own text.
        val request = object : StringRequest(
            Request.Method.POST,
            getString(R.string.api_url) + "promocode",
            Response.Listener<String> { showMessage(it) },
            Response.ErrorListener { showError(it.networkResponse?.data?.let { String(it) } ?: it.toString()) }
        ) {
            override fun getHeaders(): MutableMap<String, String> =
                hashMapOf("appapi" to "YOUR_APP_API_KEY", "userid" to userid)

            override fun getBody(): ByteArray = ("code=" + promoCode).toByteArray(Charset.defaultCharset())
        }
        // A new request queue is made for each call.
        Volley.newRequestQueue(this).add(request)
    }
}
