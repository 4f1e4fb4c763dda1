/*
 * Keeps one SQLite helper per process, built on the first getInstance call, and hands out the
 * single NotificationDao made with it. The first open of the file runs onCreate to make the
 * notification table.
 */
package pgc.elarn.pgcelearn.controller.DAO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own notification store: one SQLite file with the "notification" table whose rows
 * are NotificationModel. One instance serves the whole process.
 */
public class DataBase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "notifications.db";
    private static final int DATABASE_VERSION = 1;
    static final String TABLE_NOTIFICATION = "notification";

    private static DataBase instance;
    private final NotificationDao dao;

    private DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // NotificationDao keeps this helper and opens the database only when a query runs.
        dao = new NotificationDao(this);
    }

    public static synchronized DataBase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that this process-wide instance does not hold the
            // calling screen.
            instance = new DataBase(context.getApplicationContext());
        }
        return instance;
    }

    public NotificationDao getDao() {
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns id on insert, and date is stored as plain text.
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT, "
                + "message TEXT, "
                + "date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
