/*
 * Holds one subject's exam report: test totals, percentage and grade, the individual tests, and
 * matric and intermediate totals, plus an isShowing display flag.
 */
package pgc.elarn.pgcelearn.model.exam_result

import java.util.ArrayList

data class SubjectReportModel(
    var subjectName:String? = "",
    var totalMarksInTest:Double? = 0.0,
    var totalMarksObtainedInTest:Double? = 0.0,
    var totalPercentageObtainedInTest:Double? = 0.0,
    var totalGradeInTest:String? = "F",

    var listOfTest: ArrayList<TestModel>? = null,

    var isShowing:Boolean = false,

    var totalMarksInMatric:Double? = 0.0,

    var totalMarksInInterMediate:Double? = 0.0,
    var totalMarksObtainedInMatric:Double? = 0.0,
    var totalMarksObtainedInInterMediate:Double? = 0.0,
    var totalPercentageObtainedInMatric:Double? = 0.0,
    var totalPercentageObtainedInInterMediate:Double? = 0.0
) {
    /**
     * Mirrors isShowing; the setter is renamed because Kotlin already gives isShowing a JVM setter
     * named setShowing, which would clash.
     */
    @set:JvmName("setShowingAlias")
    var showing: Boolean
        get() = isShowing
        set(value) { isShowing = value }
}
