/*
 * Helpers for user records and for turning second counts into localized text. The text is built
 * from string resources held by MyApplication.instance, which must be set before any formatter
 * runs.
 */
package app.history

import com.prisarel.wptrack.MyApplication
import com.prisarel.wptrack.R

fun updateRecord(record: UserRecord, enabled: Boolean): UserRecord {
    return copyRecord(record, enabled)
}

/**
 * Builds a new UserRecord with only enabled replaced; the history list is passed on as the same
 * reference.
 */
fun copyRecord(record: UserRecord, enabled: Boolean): UserRecord {
    return UserRecord(record.userId, record.phoneNumber, record.name, enabled, record.notified, record.blocked,
        record.verified, record.paused, record.locked, record.timestamp, record.history)
}

fun Long.timeAgo(): String {
    // Whole seconds elapsed between now and this epoch-millisecond timestamp. Each unit below is
    // truncated, so 5400 s gives 1 hour.
    val seconds = (System.currentTimeMillis() - this) / 1000
    val minute: Long = 60
    if (seconds < minute) {
        return seconds.toString() + " " + MyApplication.instance.getString(R.string.seconds_ago)
    }
    val hour: Long = 3600
    if (seconds < hour) {
        return (seconds / minute).toString() + " " + MyApplication.instance.getString(R.string.minutes_ago)
    }
    val day: Long = 86400
    if (seconds < day) {
        return (seconds / hour).toString() + " " + MyApplication.instance.getString(R.string.hour_ago)
    }
    return (seconds / day).toString() + " " + MyApplication.instance.getString(R.string.day_ago)
}

/**
 * Treats the receiver as seconds: 125 gives 2 min 5 sec and 120 gives 2 min. 3725 gives 1 hour 2
 * min, because seconds are dropped once an hour is reached.
 */
fun Long.formatDuration(): String {
    val minute: Long = 60
    if (this < minute) {
        return this.toString() + " " + MyApplication.instance.getString(R.string.sec)
    }
    val hour: Long = 3600
    if (this < hour) {
        val minutes = this / minute
        val seconds = this - minute * minutes
        if (seconds > 0L) {
            return minutes.toString() + " " + MyApplication.instance.getString(R.string.min) + " " +
                    seconds.toString() + " " + MyApplication.instance.getString(R.string.sec)
        }
        return minutes.toString() + " " + MyApplication.instance.getString(R.string.min)
    }
    val hours = this / hour
    val minutes = (this - hour * hours) / minute
    if (minutes > 0L) {
        return hours.toString() + " " + MyApplication.instance.getString(R.string.hour) + " " +
                minutes.toString() + " " + MyApplication.instance.getString(R.string.min)
    }
    return hours.toString() + " " + MyApplication.instance.getString(R.string.hour)
}
