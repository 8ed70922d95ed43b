package app.history

/**
 * startTime and endTime are epoch millis (formatTime), duration is a count of seconds (formatDuration).
 */
class TimeRecord(val startTime: Long, val endTime: Long, val duration: Long)
