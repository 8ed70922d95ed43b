package app.survey;

/**
 * The device that the library runs on, as sent with requests and error reports.
 */
public record DeviceInfo(String manufacturer, String model, String osVersion, String locale, NetworkType network) {
}
