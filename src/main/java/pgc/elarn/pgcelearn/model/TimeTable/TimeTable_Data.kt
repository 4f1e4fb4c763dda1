package pgc.elarn.pgcelearn.model.TimeTable

import com.google.gson.annotations.SerializedName

data class TimeTable_Data(
    val `data`: Data,
    val message: Message
) {
    /**
     * Gson maps JSON key "Data" through SerializedName. The other fields bind by exact property
     * name, so renaming them breaks parsing.
     */
    data class Data(
        @SerializedName("Data")
        val data: List<Data_2>,
        val Message: String,
        val Status: String
    ) {
        data class Data_2(
            val Campus: String,
            val Class: String,
            val Day: String,
            val Name: String,
            val Section: String,
            @SerializedName("TimeTableData")
            val TimeTabledata: List<TimeTableData>
        ) {
            /**
             * Overrides the data-class default so log output starts with "Data(" rather than
             * "Data_2(". Nested entries print through their own generated toString.
             */
            override fun toString(): String =
                "Data(Campus=$Campus, Class=$Class, Day=$Day, Name=$Name, Section=$Section, TimeTabledata=$TimeTabledata)"

            data class TimeTableData(
                val ClassTime: String,
                val Room: String,
                val SubjectName: String,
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
