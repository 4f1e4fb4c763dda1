package pgc.elarn.pgcelearn.controller.utilities

class NotificationUtils {

    companion object {
        /**
         * Process-wide flags shared by every caller, nullable although they start false.
         */
        var recieveNotificationActivityBoolean : Boolean? = false
        var dashBoardActivityBoolean : Boolean? = false

        var notificationActivityBoolean : Boolean? = false
    }

}
