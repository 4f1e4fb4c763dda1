package pgc.elarn.pgcelearn.model.exam_result

/**
 * The list property shares the class name Data, so code reads it as response.data.Data. The list
 * holds DataX rows.
 */
data class Data(
    val Data: List<DataX>,
    val Message: String,
    val Status: String
)
