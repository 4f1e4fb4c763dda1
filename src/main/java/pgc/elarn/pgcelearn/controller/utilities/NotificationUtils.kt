/*
 * Process-wide notification and activity flags live in the companion, where any caller can read or
 * overwrite them; each starts false but is nullable.
 */
package pgc.elarn.pgcelearn.controller.utilities

class NotificationUtils {

    companion object {
        var recieveNotificationActivityBoolean : Boolean? = false
        var dashBoardActivityBoolean : Boolean? = false
        /**
         * Gives Java callers a non-null setter named setDashBoardActivityBooleanFun.
         */
        @JvmName("setDashBoardActivityBooleanFun") fun setDashBoardActivityBoolean(b: Boolean) { dashBoardActivityBoolean = b }

        var notificationActivityBoolean : Boolean? = false
    }

}
