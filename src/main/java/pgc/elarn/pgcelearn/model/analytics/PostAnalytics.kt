/*
 * Holds one immutable record of video watching: timestamp, session, user, video, watched and
 * maximum durations, and a finish flag.
 */
package pgc.elarn.pgcelearn.model.analytics

data class PostAnalytics(
    val dataTimeStamp: Long,
    val finishedVideo: Boolean,
    val ip: String,
    val maxDuration: Double,
    val maxLengthWatched: Double,
    val sessionId: String,
    val sessionTime: String,
    val systemEnvironment: String,
    val username: String,
    val videoId: String,
    val videoName: String
)
