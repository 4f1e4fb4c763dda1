/*
 * Holds a Gson-parsed timetable response: a message block plus a data block carrying status text
 * and one entry per day, each listing its class-time, room, subject and teacher slots. Nested
 * classes mirror the JSON nesting.
 */
package pgc.elarn.pgcelearn.model.TimeTable

import com.google.gson.annotations.SerializedName

data class TimeTable_Data(
    val `data`: Data,
    val message: Message
) {
    data class Data(
        @SerializedName("Data")
        val data: List<Data_2>,
        val Message: String,
        @SerializedName("Status") val status: String
    ) {
        data class Data_2(
            val Campus: String,
            val Class: String,
            @SerializedName("Day") val day: String,
            val Name: String,
            val Section: String,
            @SerializedName("TimeTableData")
            val timeTabledata: List<TimeTableData>
        ) {
            override fun toString(): String =
                "Data(Campus=$Campus, Class=$Class, Day=$day, Name=$Name, Section=$Section, TimeTabledata=$timeTabledata)"

            data class TimeTableData(
                @SerializedName("ClassTime") val classTime: String,
                @SerializedName("Room") val room: String,
                @SerializedName("SubjectName") val subjectName: String,
                val TeacherName: String
            )
        }
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
