/*
 * Small helpers for copying history items, reading EditText text, making log tags and posting work
 * to the UI thread.
 */
package app.history

import android.widget.EditText
import androidx.fragment.app.Fragment

fun updateHistoryItem(item: HistoryItem, outgoing: Boolean, text: String): HistoryItem {
    return copyHistoryItem(item, outgoing, text)
}

fun copyHistoryItem(item: HistoryItem, outgoing: Boolean, text: String): HistoryItem {
    return HistoryItem(outgoing, text, item.record)
}

fun Any.tagOf(): String {
    var name = javaClass.simpleName
    // Keeps tags to at most 23 characters.
    if (name.length > 23) {
        name = name.substring(0, 23)
    }
    return name
}

fun EditText.textOf(): String = text.toString()

fun Fragment?.runOnUi(function: () -> Unit) {
    // Runs only while the fragment is attached; otherwise the function is silently skipped.
    if (this?.isAdded == true) {
        activity?.runOnUiThread(function)
    }
}
