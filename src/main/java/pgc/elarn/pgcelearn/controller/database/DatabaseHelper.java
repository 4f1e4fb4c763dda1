/*
 * Copies a prebuilt SQLite file, elarn.db, from the app's assets into the app's databases
 * directory, then reads quiz data from it. Callers run createDatabase first, which copies the
 * asset only when the file is missing. They then call openDatabase, which opens that file
 * read-write into myDatabase. Every query and insert method goes through myDatabase, so calling
 * one before openDatabase dereferences null. onCreate defines no tables because the schema arrives
 * with the copied file, and closeDatabase releases both the opened handle and the helper's own.
 */
package pgc.elarn.pgcelearn.controller.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.model.elearn.MCQdbmodel;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Directory that holds elarn.db. Every constructor call rewrites it, and because it is static,
     * all instances share the last value written.
     */
    public static String DATABASE_PATH = "";
    private static final String DATABASE_NAME = "elarn.db";
    public static final int DATABASE_VERSION = 1;

    private final Context myContext;
    /**
     * Set by openDatabase and used by every query method; it stays null until then.
     */
    private SQLiteDatabase myDatabase;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // On API 17 and later the directory comes from the app's data dir; on older releases the
        // path is built from the package name. In both cases it ends in "/databases/", and
        // DATABASE_NAME is appended to it.
        if(Build.VERSION.SDK_INT >= 17)
            DATABASE_PATH = context.getApplicationInfo().dataDir + "/databases/";
        else
            DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
    }

    public void createDatabase() throws IOException {
        boolean databaseExist = checkDatabase();
        if (databaseExist) {
            Log.v("DB Exists", "db exists");
        }
        boolean dbExist = checkDatabase();
        if (!dbExist) {
            // Opening through the helper creates the databases directory and an empty file for the
            // copy to write into. Closing first releases the helper's own handle before
            // copyDatabase overwrites that file.
            this.getReadableDatabase();
            try {
                this.close();
                copyDatabase();
            } catch (IOException e) {
                // A failed copy surfaces as the declared IOException, keeping the original cause.
                throw new IOException("Error copying Database", e);
            }
        }
    }

    /**
     * A file being present at DATABASE_PATH + DATABASE_NAME counts as existing, whatever its
     * contents.
     */
    private boolean checkDatabase() {
        boolean exists = false;
        try {
            String path = (DATABASE_PATH + DATABASE_NAME);
            exists = new File(path).exists();
        } catch (SQLiteException e) {
        }

        return exists;
    }

    private void copyDatabase()
            throws IOException {

        String outFileName = DATABASE_PATH + DATABASE_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);

        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // actually read, at most 1024.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }

    /**
     * Removes elarn.db if it is present, so the next createDatabase finds it missing and copies
     * the asset again.
     */
    public void db_delete() {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("Delete Database File");
        }
    }

    public void openDatabase() throws SQLException {
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // Opens the file directly rather than through the helper, so onCreate and onUpgrade do not
        // run on this path.
        myDatabase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

    }

    public synchronized void closeDatabase() throws SQLException {
        if (myDatabase != null) {
            myDatabase.close();
        }
        super.close();

    }

    /**
     * Counts rows by selecting every row of the named table and reading the cursor's row count.
     * cat_name is spliced into the SQL as a table name.
     */
    public int getQuestionCount(String cat_name) {

        String countQuery = "SELECT * FROM " + cat_name;
        android.database.Cursor cursor = myDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Empties table cat2000; any error is rethrown as an SQLException, so callers can tell whether
     * it ran.
     */
    public void refresh_table() {
        try {
            String count = "DELETE FROM 'cat2000'";
            // rawQuery only prepares the statement; moving the cursor is what runs it, so the
            // DELETE takes effect at moveToFirst.
            Cursor c1 = myDatabase.rawQuery(count, null);
            c1.moveToFirst();
            c1.close();
        } catch (Exception e) {
            String catchError = e.getMessage();
            throw new SQLException(catchError, e);
        }
    }

    /**
     * Writes one row into cat2000, mapping the arguments to _id, question, o1 to o4, ans and sol.
     * Exceptions are caught inside and never reach the caller. Running refresh_table and then
     * these inserts replaces the table's contents.
     */
    public void insert_values_in_table(Integer id, String question, String op1, String op2, String op3, String op4, String ans, String sol) {
        try {

            ContentValues cv = new ContentValues();
            cv.put("_id", id);
            cv.put("question", question);
            cv.put("o1", op1);
            cv.put("o2", op2);
            cv.put("o3", op3);
            cv.put("o4", op4);
            cv.put("ans", ans);
            cv.put("sol", sol);

            long v = myDatabase.insert("cat2000", null, cv);
            if (v < -1) {
                v = -1;
            } else if (v == -1) {
                v = 0;
            } else {
                v = 1;
            }
        } catch (Exception e) {
            String catchErrorRegister = e.getMessage();
        }
    }

    /**
     * Returns the question column of the row whose _id matches, in the given table. The loop runs
     * once per matched row, but the cursor stays on the first row, so the first match wins. With
     * no match the count is 0, the loop is skipped and null is returned.
     */
    public String getQuestion(String category, int id) {
        String selectQuery = "SELECT question FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Loads every row of table "cat" + catid; for example, catid "2000" reads cat2000. Columns are
     * read by position, so the table must order them as id, question, four options, answer,
     * solution. moveToNext advances one row per pass.
     */
    public List<MCQdbmodel> getQuestion(String catid) {
        List<MCQdbmodel> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM cat" + catid;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            MCQdbmodel item = new MCQdbmodel();
            List<String> list1 = new ArrayList<>();
            item.setId(cursor.getString(0));
            item.setQuestion(cursor.getString(1));
            list1.add(cursor.getString(2));
            list1.add(cursor.getString(3));
            list1.add(cursor.getString(4));
            list1.add(cursor.getString(5));
            item.setOption(list1);
            item.setAnswer(cursor.getString(6));
            item.setSol(cursor.getString(7));
            cursor.moveToNext();
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * Same lookup as getQuestion(category, id), reading column o1 instead.
     */
    public String getOption1(String category, int id) {
        String selectQuery = "SELECT o1 FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Same single-value lookup, reading column o2.
     */
    public String getOption2(String category, int id) {
        String selectQuery = "SELECT o2 FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Same single-value lookup, reading column o3.
     */
    public String getOption3(String category, int id) {
        String selectQuery = "SELECT o3 FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Same single-value lookup, reading column o4.
     */
    public String getOption4(String category, int id) {
        String selectQuery = "SELECT o4 FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Same single-value lookup, reading column ans.
     */
    public String getAnswer(String category, int id) {
        String selectQuery = "SELECT ans FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Same single-value lookup, reading column sol.
     */
    public String getSolution(String category, int id) {
        String selectQuery = "SELECT sol FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Same single-value lookup, reading column paragraph.
     */
    public String getParagraph(String category, int id) {
        String selectQuery = "SELECT paragraph FROM " + category + " WHERE _id = " + id;
        android.database.Cursor cursor = myDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    /**
     * Looks up the formulas table by category, passing category as a bound argument rather than
     * splicing it into the SQL. Returns the first match, or null when there is none.
     */
    public String getFormula(String category) {
        String selectQuery =
                "SELECT formula FROM formulas WHERE category = ?";
        android.database.Cursor cursor = myDatabase.rawQuery(
                selectQuery,
                new String[]{category}
        );
        cursor.moveToFirst();
        String s = null;
        for (int i = 0; i <= cursor.getCount() - 1; i++) {
            s = cursor.getString(0);
        }
        cursor.close();
        return s;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase deletes the file and nothing is migrated, so rows written into the
        // old file, such as inserts into cat2000, are lost.
        if (newVersion > oldVersion) {
            Log.v("Database Uppgrade", "Database version higher than old.");
            db_delete();
        }
    }


}
