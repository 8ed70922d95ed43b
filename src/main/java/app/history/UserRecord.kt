/*
 * Holds a user's identity, status flags, timestamp and history in read-only fields; copyRecord
 * makes altered copies.
 */
package app.history

class UserRecord(
    val userId: String,
    val phoneNumber: String,
    val name: String,
    val enabled: Boolean,
    val notified: Boolean,
    val blocked: Boolean,
    val verified: Boolean,
    val paused: Boolean,
    val locked: Boolean,
    val timestamp: Long,
    val history: List<HistoryItem>
)
