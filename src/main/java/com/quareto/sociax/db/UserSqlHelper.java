/*
 * Persists the signed-in user in a single-row SQLite table so it survives restarts. addLoginedUser
 * clears the table before inserting, getLoginedUser rebuilds a ModelUser from the stored JSON and
 * reports an empty table or unparsable JSON as UserDataInvalidException, and clearLoginedUser
 * empties the table.
 */
package com.quareto.sociax.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.exception.UserDataInvalidException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the signed-in user, with its tokens, as the user's JSON in one row.
 */
public class UserSqlHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "quareto_user.db";
    private static final String TABLE = "logined_user";

    public UserSqlHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (uid INTEGER PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces any stored user with this one.
     */
    public void addLoginedUser(ModelUser user) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting every row first keeps the table to one user, so the unfiltered query in
        // getLoginedUser reads the one just stored; without it a second sign-in with another uid
        // would leave two rows.
        db.delete(TABLE, null, null);
        ContentValues values = new ContentValues();
        values.put("uid", user.getUid());
        values.put("json", user.toJSON().toString());
        db.insert(TABLE, null, values);
    }

    /**
     * @throws UserDataInvalidException when no user is stored
     */
    public ModelUser getLoginedUser() throws UserDataInvalidException {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"json"}, null, null, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                throw new UserDataInvalidException("no signed-in user");
            }
            return new ModelUser(new JSONObject(cursor.getString(0)));
        } catch (JSONException e) {
            // A stored row whose JSON no longer parses is reported with the same exception type as
            // no row at all, so callers handle both as one case; the finally block still closes
            // the cursor.
            throw new UserDataInvalidException(e.getMessage());
        } finally {
            cursor.close();
        }
    }

    public void clearLoginedUser() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
