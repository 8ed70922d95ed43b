package app.survey

/**
 * How the survey may interrupt the app, as the server names it.
 */
data class Intrusion(val mode: String)
