package app.survey

/**
 * The params shared across the library.
 */
interface Params

data class DefaultParams(val apiKey: String, val secondary: String?) : Params
