package pgc.elarn.pgcelearn.model.exam_result

/**
 * All fields are non-null. Equality also compares lazyLoader, and LazyLoader uses identity
 * equality. So two rows holding separate LazyLoader instances are never equal.
 */
data class DataX(
    val ExamTypeId: String,
    val Month: String,
    val Msg: String,
    val OAllObtMarks: Double,
    val OAllRemarks: String,
    val OAllTotMarks: Double,
    val ObtainMarkMatric: Double,
    val ObtainMarksInter: Double,
    val Obtained_Marks: Double,
    val OverAllGrade: String,
    val Percentage: Double,
    val Remarks: String,
    val Status: String,
    val Subject: String,
    val Title: String,
    val TotalMarks: Int,
    val TotalMarksInter: Double,
    val TotalMarksMatric: Double,
    val Year: String,
    val lazyLoader: LazyLoader,
    val MTotal: Double,
    val MObtained: Double,
    val FirstYearTotal: Double,
    val FirstYearObtained: Double,
)
