/*
 * Groups one dated attendance entry with its detail text and a replaceable row list.
 */
package pgc.elarn.pgcelearn.model.attendance.month_attendance

data class Data(
    val dated: String,
    val lazyLoader: LazyLoader,
    val detail: String,
    var data: AttendanceModel
) {
    /**
     * Both functions use JvmName so they do not clash with the generated property getters.
     */
    @JvmName("getDatedFun") fun getDated() = dated
    @JvmName("getDataFun") fun getData() = data
}
