/*
 * Holds Gson-mapped data classes for JSON payloads: news posts, campus listings and locations, a
 * campus's programmes with their courses, and code/message replies. Each @SerializedName gives the
 * exact JSON key a property is read from or written to, so the key spelling, not the Kotlin name,
 * must match the payload. Nested classes mirror nested JSON objects and arrays. The outer Model
 * class only groups them.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

class Model {
    /**
     * Every field is nullable, so a post missing any key still deserializes, with that property
     * left null. Dates and the thumbnail stay raw strings and are not parsed here.
     */
    data class NewsAndEvents(
        @SerializedName("ID")
        var iD: Int?,
        @SerializedName("post_title")
        var postTitle: String?,
        @SerializedName("post_permalink")
        var postPermalink: String?,
        @SerializedName("post_content")
        var postContent: String?,
        @SerializedName("post_publish_date")
        var postPublishDate: String?,
        @SerializedName("post_expiry_date")
        var postExpiryDate: String?,
        @SerializedName("post_thumbnail")
        var postThumbnail: String?
    )
    /**
     * Latitude and longitude are kept as strings, not numbers.
     */
    data class CampusNames(
            @SerializedName("campus_lat")
        val campusLat: String,
        @SerializedName("campus_long")
        val campusLong: String,
        @SerializedName("campus_name")
        val campusName: String,
    @SerializedName("campus_address")
    val campusAddress: String,
    @SerializedName("campus_city")
    val campusCity: String,
    @SerializedName("campus_telephone")
    val campusTelephone: String,
    @SerializedName("campus_email")
    val campusEmail: String
    )
    /**
     * Wraps the array under "campus_network", and each element becomes one CampusNetwork.
     */
    data class CamousNetworkDetails(
        @SerializedName("campus_network")
        val campusNetwork: List<CampusNetwork>
    ) {
        /**
         * The address is read from the key spelled "adrress", as in CampusDetails. Changing that
         * key would leave the property unfilled.
         */
        data class CampusNetwork(
            @SerializedName("campus_lat")
            val campusLat: String,
            @SerializedName("campus_long")
            val campusLong: String,
            @SerializedName("campus_name")
            val campusName: String,

            @SerializedName("adrress")
            val adrress: String
        )
    }
    /**
     * Root of a three-level tree: the campus, its programmes, and each programme's child courses.
     */
    data class CampusDetails(
            @SerializedName("campus_lat")
        val campusLat: String,
        @SerializedName("campus_long")
        val campusLong: String,
        @SerializedName("adrress")
        val adrress: String,
        @SerializedName("programs")
        val programs: List<Program>
    ) {
        data class Program(
            @SerializedName("programme_id")
            val programmeId: Int,
            @SerializedName("programme_name")
            val programmeName: String,
            @SerializedName("programme_permalink")
            val programmePermalink: String,
            @SerializedName("programme_content")
            val programmeContent: String,
            @SerializedName("child")
            val child: List<Child>
        ) {
            data class Child(
                @SerializedName("ID")
                val iD: Int,
                @SerializedName("course_title")
                val courseTitle: String,
                @SerializedName("course_permalink")
                val coursePermalink: String,
                @SerializedName("course_content")
                val courseContent: String
            )
        }
    }
    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
     * use, and absent keys stay null.
     */
    data class CampusNamesProgrammes(
            @SerializedName("campus_id")
        var campusId: Int? = null,@SerializedName("campus_name")
        var campusName: String? = null,@SerializedName("campus_permalink")
        var campusPermalink: String? = null
    )
    /**
     * Same shape and keys as StepLogin: a numeric Code with a Message.
     */
    data class OTPResponse(
            @SerializedName("Code")
        var code: Int,
        @SerializedName("Message")
        var message: String
    )

    data class StepLogin(
            @SerializedName("Code")
        var code: Int,
        @SerializedName("Message")
        var message: String
    )
}
