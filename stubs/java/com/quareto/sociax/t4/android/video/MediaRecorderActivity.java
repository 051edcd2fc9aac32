/*
 * Stand-in for the video recorder screen (the camera is a device, not part of this code): lists
 * the videos in the device's Movies folder; the one tapped is shown in the player with its OK
 * button, and what the player confirms goes back as "video_path".
 */
package com.quareto.sociax.t4.android.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quareto.sociax.t4.android.weibo.ActivityCreateBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MediaRecorderActivity extends Activity {
    private static final int PLAY_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> paths = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().matches("(?i).*\\.(mp4|3gp|mov)")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivityForResult(new Intent(MediaRecorderActivity.this, ActivityIjkPlayer.class)
                        .putExtra("url", paths.get(position)).putExtra("show_ok_btn", true), PLAY_REQUEST);
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLAY_REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("video_path", ActivityCreateBase.staticVideoPath));
            finish();
        }
    }
}
