/*
 * Wraps a SQLite file holding one favourites table. Callers open the database through a helper
 * instance and pass the SQLiteDatabase into insertdata to add a drawable id, or into readdata to
 * get every stored id back as an array.
 */
package com.dranenor.mehndidesign;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

/**
 * The favourites database: one row per kept design, holding its drawable id.
 */
public class MyHelper extends SQLiteOpenHelper {

    public MyHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so ordering by it gives insertion order.
        db.execSQL("CREATE TABLE favourites (_id INTEGER PRIMARY KEY AUTOINCREMENT, design INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertdata(int design, SQLiteDatabase db, Context context) {
        ContentValues values = new ContentValues();
        values.put("design", design);
        db.insert("favourites", null, values);
        Toast.makeText(context, "Added to Favourites", Toast.LENGTH_SHORT).show();
    }

    /** The kept designs, oldest first. */
    public int[] readdata(SQLiteDatabase db, Context context) {
        Cursor cursor = db.query("favourites", new String[]{"design"}, null, null, null, null, "_id");
        // The array is sized from the cursor's row count before reading, so each row fills the
        // next slot. An empty table gives a zero-length array.
        int[] ids = new int[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++)
            ids[i] = cursor.getInt(0);
        cursor.close();
        return ids;
    }
}
