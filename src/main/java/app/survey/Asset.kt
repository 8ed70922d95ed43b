package app.survey

/**
 * A file that a survey shows, such as the indicator image.
 */
data class Asset(@JvmField val type: AssetType, @JvmField val url: String)
