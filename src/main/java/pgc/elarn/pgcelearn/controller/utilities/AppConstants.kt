package pgc.elarn.pgcelearn.controller.utilities

/*
 * App-wide texts, keys and server addresses. Java reads the non-const values through
 * AppConstantsKt getters (getRATE_APP_URL(), getPART(), setSUBJECT(...)), so those stay plain
 * val/var.
 */

/**
 * Every server address of the app passes through here. When the Java system property
 * "pgc.server" is set (for example "http://127.0.0.1:8765"), "https://HOST/rest" becomes
 * "<pgc.server>/HOST/rest"; when it is unset the address is returned unchanged. The property is
 * read on every call, so a value set later takes effect for the next address built.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("pgc.server")
    if (server.isNullOrEmpty())
        return url
    return server.trimEnd('/') + "/" + url.substringAfter("://")
}

// Base URLs. Each ends in "/" because Retrofit rejects a base URL without it.
// mainUrl's JVM getter is renamed, since getMainUrl() below is a different address.
val mainUrl: String
    @JvmName("getEmsMainUrl") get() = serverUrl("https://ems.college.example/api/")

val localELUrl: String
    get() = serverUrl("https://staging.college.example/api/")

fun getMainUrl(): String {
    return serverUrl("https://main.college.example/api/")
}

fun getMainELUrl(): String {
    return serverUrl("https://el.college.example/api/")
}

fun getMainSurveyUrl(): String {
    return serverUrl("https://survey.college.example/api/")
}

/**
 * Web page of one fee challan, opened in the browser from the unpaid challan row.
 */
fun getChallanUrl(challanNumber: String?): String {
    return serverUrl("https://ems.college.example/challan?challanNumber=$challanNumber")
}

// Store pages of the app
val APPLICATION_URL = "https://play.google.com/store/apps/details?id=com.pgc.hadaf"
val RATE_APP_URL = "https://play.google.com/store/apps/details?id=com.pgc.hadaf"
val SHARE_APP_URL = "https://play.google.com/store/apps/details?id=com.pgc.hadaf"

// Web fallback when the Teams app is not installed
val teamOpenUrl = "https://teams.microsoft.com/"

// Texts
val APP_NAME = "Hadaf"
val USER_LOGOUT_MESSAGE = "Are you sure you want to Logout?"
val USER_QUIT_MESSAGE = "Are you sure you want to Logout?"
val CHECK_INTERNET = "Please check your internet connection"
val INTERNET_CONNECTION = "please check internet connection"
val SOMETHING_WRONG = "Something went wrong..."
val ERROR_MSG = "Something went wrong, please try again"

// A CNIC typed through the "#####-#######-#" mask: 13 digits and 2 dashes
val CNIC_LENGTH = 15

// ComplexPreferences file and the keys of the cached campus lists
val COMPLEX_PREFERENCE_NAME = "cp"
val CAMPUS_NETWORK_LIST = "campus_network_list"
val CAMPUS_PROGRAMMES_LIST = "campus_programmes_list"
val CAMPUS_NewsAndEvents_LIST = "campus_news_and_events_list"

// TempStorage keys set from the notification list
val showFeedbackRating = "showFeedbackRating"
val showSurveyRating = "showSurveyRating"
val showSurveyOption = "showSurveyOption"

// Azure notification hub: placeholder values, not a real hub or key
val hubName = "placeholder-hub-name"
val hubListenConnectionString = "Endpoint=sb://placeholder.servicebus.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=placeholder"

// Current e-learning part, for example PART "FSC1" and PART_FULL "FSC Engineering Part-1"
var PART: String = ""
var PART_FULL: String = ""

// Subject picked on the past papers screen; it may be null
var SUBJECT: String? = null
