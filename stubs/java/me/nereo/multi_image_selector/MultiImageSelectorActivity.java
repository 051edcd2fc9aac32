/*
 * Stand-in for multi-image-selector (me.nereo), a picture picker no registry serves: lists the
 * pictures in the device's Pictures folder, lets up to "max_select_count" be checked (those in
 * "default_list" start checked) and returns their paths as "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MultiImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show_camera and select_count_mode extras are ignored here, so there is neither the
        // library's camera entry nor its single-pick mode.
        final int max = getIntent().getIntExtra("max_select_count", 9);
        ArrayList<String> selected = getIntent().getStringArrayListExtra("default_list");
        final ArrayList<String> paths = new ArrayList<>();
        // Only files directly in the public Pictures folder, matched by file name, are listed
        // here; the library's picker queries the device's media store for images in every folder.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().matches("(?i).*\\.(jpg|jpeg|png|gif)")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        final ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        for (int i = 0; i < paths.size(); i++) {
            listView.setItemChecked(i, selected != null && selected.contains(paths.get(i)));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                }
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        result.add(paths.get(i));
                    }
                }
                // nothing checked is no result, as a cancelled pick
                if (!result.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
                }
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
