/*
 * Built by fromJson from a response body; toConfiguration is then called with the request's survey
 * options and builds the configuration from the two merged, reading optional fields as null and
 * required ones strictly.
 */
package app.survey

import org.json.JSONObject

/**
 * The survey server's answer. A field that the answer leaves out is taken from the request's
 * survey options; a missing required field throws.
 */
class SurveyResponse private constructor(private val json: JSONObject) {

    fun toConfiguration(options: JSONObject): SurveyConfiguration {
        // Parses a copy from the options' text, so the merge writes into that copy rather than
        // into the caller's object.
        val all = JSONObject(options.toString())
        SurveyUtils.mergeJson(all, json)
        fun string(name: String) = SurveyUtils.getOptionalString(all, name)
        // Null when the key is absent; a present value that is not a number still throws.
        fun int(name: String) = if (all.has(name)) all.getInt(name) else null
        // Picks the AssetType whose code equals the asset's type; an unknown code makes first
        // throw NoSuchElementException.
        fun asset(value: JSONObject) = Asset(AssetType.all.first { it.code == value.getInt("type") }, value.getString("url"))
        val assets = all.optJSONArray("assets")
        // Required fields use getInt and getBoolean, which throw JSONException when the key is in
        // neither source; a missing assets array gives an empty list.
        return SurveyConfiguration(
            if (all.has("contains_survey")) all.getBoolean("contains_survey") else null,
            string("intrusion")?.let { Intrusion(it) },
            all.getInt("width_percentage"),
            all.getInt("height_percentage"),
            string("content"),
            all.getInt("survey_id"),
            string("mobile_data"),
            all.optJSONObject("indicator_asset")?.let { asset(it) },
            string("background_color"),
            all.getBoolean("short_survey"),
            all.getInt("survey_price"),
            all.getBoolean("video_enabled"),
            string("video_color"),
            all.getBoolean("close_on_touch"),
            all.getBoolean("clear_cache"),
            all.getBoolean("has_accepted_terms"),
            all.getBoolean("has_email"),
            string("mediation_top_view_background_color"),
            string("mediation_top_view_separator_background_color"),
            string("mediation_top_view_text_color"),
            string("mediation_bottom_view_background_color"),
            string("mediation_bottom_view_separator_background_color"),
            string("mediation_bottom_view_text_color"),
            string("mediation_top_view_progress_background_color"),
            int("survey_length_of_interview"),
            int("survey_incidence_rate"),
            string("survey_class"),
            string("reward_name"),
            int("reward_value"),
            string("error_html_content"),
            int("remaining_completes"),
            all.optJSONObject("mediation_top_logo_asset")?.let { asset(it) },
            (0 until (assets?.length() ?: 0)).map { asset(assets!!.getJSONObject(it)) }
        )
    }

    companion object {
        /**
         * Throws JSONException on text that is not a JSON object; the fetcher turns that into
         * RegisterResponseParseError carrying the body, as the test with "not json" expects.
         */
        fun fromJson(body: String) = SurveyResponse(JSONObject(body))
    }
}
