/*
 * Renders epoch milliseconds as 24-hour HH:mm:ss in the default time zone, or returns an empty
 * string on any exception.
 */
package app.history

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

fun Long.formatTime(): String {
    var tmp: String
    try {
        @SuppressLint("SimpleDateFormat")
        val format = SimpleDateFormat("HH:mm:ss")
        tmp = format.format(Date(this))
    } catch (ignored: Exception) {
        tmp = ""
    }
    return tmp
}
