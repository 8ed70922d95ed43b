/*
 * Fills the screen with a single text view of the policy string and titles the activity from
 * resources.
 */
package com.prisarel.wptrack

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * Shows the app's privacy policy.
 */
class PrivacyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.privacy_policy_title)
        val text = TextView(this)
        // Padding values are raw pixels.
        text.setPadding(32, 32, 32, 32)
        text.setText(R.string.privacy_policy)
        setContentView(text)
    }
}
