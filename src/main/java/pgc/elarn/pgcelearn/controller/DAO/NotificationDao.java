package pgc.elarn.pgcelearn.controller.DAO;

import android.database.DatabaseUtils;

/**
 * Queries on the notification table of DataBase. Call off the main thread.
 */
public class NotificationDao {
    private final DataBase dataBase;

    NotificationDao(DataBase dataBase) {
        this.dataBase = dataBase;
    }

    /**
     * Number of notifications stored on the device.
     */
    public int getCountOfAllNotifications() {
        return (int) DatabaseUtils.queryNumEntries(dataBase.getReadableDatabase(), DataBase.TABLE_NOTIFICATION);
    }
}
