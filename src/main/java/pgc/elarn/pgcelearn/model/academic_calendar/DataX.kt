/*
 * Describes one calendar entry with its course, chapter, topic, dates and week numbers, plus
 * mutable selection and border flags.
 */
package pgc.elarn.pgcelearn.model.academic_calendar

data class DataX(
    val abbreviation: String,
    val academicCalendarId: String,
    val academicCalendarMasterId: String,
    val chapterName: String,
    val `class`: String,
    val courseName: String,
    val dateRange: String,
    val day: String,
    val lazyLoader: LazyLoader,
    val link: String,
    val newID: String,
    val studentName: String,
    val title: String,
    val topicDescription: String,
    val weekNo: Int,
    val yearlyWeekNo: Int,
    var code: String,
    var isSelected:Boolean = false,
    var hideBottomBorder:Boolean = true,
    var dateInLong: Long
) {
    /**
     * Each alias getter returns its lowercase property, and JvmName gives it its own JVM name,
     * since otherwise both would compile to the same getter, such as getCode.
     */
    @get:JvmName("getCodeAlias") val Code: String get() = code
    @get:JvmName("getTitleAlias") val Title: String get() = title
    @get:JvmName("getChapterNameAlias") val ChapterName: String get() = chapterName
    @get:JvmName("getLinkAlias") val Link: String get() = link
}
