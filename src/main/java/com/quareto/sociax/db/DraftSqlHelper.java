/*
 * Keeps post drafts in a local SQLite table, one Gson-serialized draft per row tagged with its
 * user's uid. saveDraft gives a new draft its row id before writing its JSON, getLastDraft reads
 * back a user's highest-id row, and deleteDraft removes a row by the draft's id.
 */
package com.quareto.sociax.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.quareto.sociax.t4.model.ModelDraft;

/**
 * The drafts of the signed-in user's posts, each as its JSON in one row under its id.
 */
public class DraftSqlHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "quareto_draft.db";
    private static final String TABLE = "drafts";

    public DraftSqlHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER NOT NULL, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the draft of user uid: a new one gets its id, one with an id is replaced.
     */
    public void saveDraft(int uid, ModelDraft draft) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("json", "");
        // Id 0 means never saved: the insert with empty JSON makes AUTOINCREMENT hand out the id,
        // which is set on the draft before serializing so the stored JSON carries it; a draft with
        // id 7 skips the insert and row 7 is overwritten.
        if (draft.getId() == 0) {
            draft.setId((int) db.insert(TABLE, null, values));
        }
        values.put("json", new Gson().toJson(draft));
        db.update(TABLE, values, "id = ?", new String[]{"" + draft.getId()});
    }

    /**
     * The user's latest draft, or null when there is none.
     */
    public ModelDraft getLastDraft(int uid) {
        // The highest id is the most recently created draft, not the most recently edited one: an
        // older draft saved again keeps its smaller id.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"json"}, "uid = ?", new String[]{"" + uid},
                null, null, "id DESC", "1");
        try {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), ModelDraft.class) : null;
        } finally {
            cursor.close();
        }
    }

    public void deleteDraft(ModelDraft draft) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{"" + draft.getId()});
    }
}
