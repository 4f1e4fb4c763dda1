/*
 * Holds one student's result for a test alongside their matric and intermediate marks, with every
 * field nullable and defaulting to zero, an empty name or grade "F". The values are stored as
 * given, and no percentage or grade is computed from the marks.
 */
package pgc.elarn.pgcelearn.model.exam_result

data class TestModel(
    var testName: String? = "",
    var totalMarksInTest: Int? = 0,
    var totalMarksObtainedInTest: Double? = 0.0,
    var totalPercentageObtainedInTest: Double? = 0.0,
    var gradeObtainedInTest: String?= "F",

    var totalMarksInMatric: Double? = 0.0,
    var totalMarksInInterMediate: Double?=0.0,
    var totalMarksObtainedInMatric: Double?=0.0,
    var totalMarksObtainedInInterMediate: Double? = 0.0,
    var totalPercentageObtainedInMatric: Double?=0.0,
    var totalPercentageObtainedInInterMediate:Double?=0.0
) {
    /**
     * Nine arguments map positionally: the matric and intermediate totals come before the obtained
     * marks. The matric and intermediate percentage fields stay at 0.0.
     */
    constructor(subjectName: String?, testTotalMarks: Int?, testTotalMarksObtained: Double?, testPercentage: Double?, testGrade: String?, testTotalMarksInMatriculate: Double?, testTotalMarksInIntermediate: Double?, testTotalMarksObtainedMatriculate: Double?, testTotalMarksObtainedIntermediate: Double?) : this(testName = subjectName, testTotalMarks, testTotalMarksObtained, testPercentage, testGrade, testTotalMarksInMatriculate, testTotalMarksInIntermediate, testTotalMarksObtainedMatriculate, testTotalMarksObtainedIntermediate)
    /**
     * Same mapping as the constructor above, but with non-null parameter types, so none of these
     * values can be null.
     */
    constructor(title: String, totalMarksInTest: Int, totalMarksObtainedInTest: Double, totalPercentageObtained: Double, overall_grade: String, totalMarksInMatric: Double, totalMarksInInterMediate: Double, totalMarksObtainedInMatric: Double, totalMarksObtainedInInterMediate: Double) : this(testName = title, totalMarksInTest, totalMarksObtainedInTest, totalPercentageObtained, overall_grade, totalMarksInMatric, totalMarksInInterMediate, totalMarksObtainedInMatric, totalMarksObtainedInInterMediate)
}
