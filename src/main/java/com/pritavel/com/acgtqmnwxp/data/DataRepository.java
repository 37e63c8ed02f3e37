/*
 * Reads every row of the brainsmodel table with one raw SQL query through LitePal. It copies each
 * row's id, title and content into a new DataModel, leaving out the state column. The result is
 * empty when the table has no rows.
 */
package com.pritavel.com.acgtqmnwxp.data;

import android.database.Cursor;

import com.pritavel.com.acgtqmnwxp.entity.DataModel;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

public final class DataRepository {

    /** Every item of the data set, in id order. */
    public static List<DataModel> getAllData() {
        List<DataModel> list = new ArrayList<>();
        // Try-with-resources closes the cursor even if a read throws, and column indexes 0 to 2
        // follow the SELECT order.
        try (Cursor cursor = LitePal.findBySQL("SELECT id, title, content FROM brainsmodel ORDER BY id")) {
            while (cursor.moveToNext()) {
                DataModel model = new DataModel();
                model.id = cursor.getLong(0);
                model.title = cursor.getString(1);
                model.content = cursor.getString(2);
                list.add(model);
            }
        }
        return list;
    }
}
