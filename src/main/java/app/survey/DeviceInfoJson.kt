package app.survey

import org.json.JSONObject

/**
 * The device's information as the survey server reads it.
 */
class DeviceInfoJson(private val info: DeviceInfo) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("manufacturer", info.manufacturer)
        put("model", info.model)
        put("os_version", info.osVersion)
        put("locale", info.locale)
        put("network", info.network.label)
    }
}

/**
 * The user's attributes, sent under one key so that they cannot overwrite the request's own keys.
 */
class RequestAttributesJson(private val attributes: Map<String, String>) {
    fun toJson(): JSONObject = JSONObject().put("attributes", JSONObject(attributes))
}
