// Stand-in for the LitePal library, which no registry here serves: the members that the app calls, on one SQLite
// database whose tables are made on first open from assets/schema.sql. A model class's table is its lower-cased name.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class LitePal {

    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // Tables come only from schema.sql; LitePal itself builds them from the mapped model
        // classes.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (InputStream in = context.getAssets().open("schema.sql")) {
                    for (String sql : new String(in.readAllBytes(), "UTF-8").split(";")) {
                        if (!sql.isBlank()) db.execSQL(sql);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Sets the values on the row of the model's table with that id; returns how many rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return helper.getWritableDatabase().update(modelClass.getSimpleName().toLowerCase(), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /** Runs sql[0] with the rest as its arguments. */
    public static Cursor findBySQL(String... sql) {
        return helper.getReadableDatabase().rawQuery(sql[0], Arrays.copyOfRange(sql, 1, sql.length));
    }
}
