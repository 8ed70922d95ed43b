/*
 * Builds the help screen. Taps on the WhatsApp and email rows and the promo dialog's submit are
 * handed to the host activity through RefreshListener, while the privacy button opens
 * PrivacyActivity directly. All listeners are wired once in onCreateView, which must run before
 * any click can reach refresher.
 */
package app.history

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.prisarel.wptrack.PrivacyActivity
import com.prisarel.wptrack.R

class FaqFragment: Fragment() {

    private lateinit var refresher: RefreshListener

    private lateinit var whatsView: View
    private lateinit var emailView: View
    private lateinit var privacyButton: TextView
    private lateinit var promoButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_faq, container, false)
        // The host activity must implement RefreshListener, or this cast throws ClassCastException
        // when the view is created.
        refresher = activity as RefreshListener

        whatsView = view.findViewById(R.id.view_whats)
        whatsView.setOnClickListener {
            refresher.openWhatsApp()
        }

        emailView = view.findViewById(R.id.view_email)
        emailView.setOnClickListener {
            refresher.sendEmail()
        }

        privacyButton = view.findViewById(R.id.privacypolicybtn)
        privacyButton.setOnClickListener {
            val intent = Intent(
                activity, PrivacyActivity::class.java)
            startActivity(intent)
        }

        promoButton = view.findViewById(R.id.promoBtn)
        promoButton.setOnClickListener {
            // A fresh dialog and promo layout are built on every tap, so a previous entry is never
            // carried over.
            val promoAlertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
            val promoView = layoutInflater.inflate(R.layout.layout_promo, null)
            val et_promocode = promoView.findViewById<EditText>(R.id.et_promocode)
            promoAlertDialog.setView(promoView)
            promoAlertDialog.setTitle(getString(R.string.promotitle))
            promoAlertDialog.setPositiveButton(getString(R.string.gonder)
            ) { dialog, whichButton ->
                val kod = et_promocode.textOf()
                // Blank submissions are dropped here, but whitespace-only text is not empty and
                // still reaches applyPromoCode.
                if (kod.isNotEmpty()) {
                    refresher.applyPromoCode(kod)
                }
            }
            promoAlertDialog.setNegativeButton(getString(R.string.vazgec),
                DialogInterface.OnClickListener { dialog: DialogInterface?, whichButton: Int -> })
            val dialog = promoAlertDialog.create()
            // Back presses and outside taps do not close the dialog. Only the two buttons close
            // it, and the negative one does nothing else.
            dialog.setCancelable(false)
            dialog.show()
        }

        return view
    }
}
