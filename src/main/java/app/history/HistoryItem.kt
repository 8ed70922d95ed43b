/*
 * One history entry: direction flag, display text and its time record.
 */
package app.history

class HistoryItem(val outgoing: Boolean, val text: String, val record: TimeRecord)
