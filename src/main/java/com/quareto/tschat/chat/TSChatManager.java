/*
 * Keeps an in-memory list of the names of single chats, newest first, and opens the home screen on
 * its message tab each time a chat is started. Two lists run in parallel: sUids stops a user being
 * recorded twice, and sChats holds the shown name at the same index. close empties both.
 */
package com.quareto.tschat.chat;

import android.content.Intent;

import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's chats: a single chat with a user is recorded once and shown in the
 * message tab, which opens on it.
 */
public class TSChatManager {
    private static final List<String> sChats = new ArrayList<>();
    private static final List<Integer> sUids = new ArrayList<>();

    /**
     * A repeat uid keeps its old place and name, and only the tab is opened again. A non-empty
     * remark is shown instead of uname.
     */
    public static void createSingleChat(int uid, String uname, String face, String remark) {
        if (!sUids.contains(uid)) {
            sUids.add(0, uid);
            sChats.add(0, remark == null || remark.isEmpty() ? uname : remark);
        }
        Intent intent = new Intent(Quareto.getApplication(), ActivityHome.class);
        intent.putExtra("type", "message");
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Quareto.getApplication().startActivity(intent);
    }

    /**
     * The names of the chats, the latest first.
     */
    public static List<String> getSingleChats() {
        return sChats;
    }

    /**
     * Forgets the chats when the user signs out.
     */
    public static void close() {
        sChats.clear();
        sUids.clear();
    }
}
