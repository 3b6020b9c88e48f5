/*
 * Lets the user walk the external storage tree in a list and pick one file. show() fills the
 * shared files list and the list's labels from one folder. The item tap handler and the back key
 * both rely on the files and folder fields it sets. initView must run before any tap or key, since
 * it sets root and makes the first show call. Picking a file ends the screen with a result.
 */
package io.dcloud.inspect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;

import io.dcloud.inspect.base.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择文件: browses the phone's storage; a tapped folder opens, a tapped file is handed back to the
 * caller with result code 111 and the extra "file" (FileInfo). Back goes up one folder.
 */
public class FolderActivity extends BaseHttpActivity {

    private ListView lvFolder;
    private File root;
    private File folder;
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_folder);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "选择文件");
        lvFolder = getView(R.id.lvFolder);
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with files because show builds the labels from that same list,
                // in the same order.
                File file = files.get(position);
                if (file.isDirectory()) {
                    show(file);
                } else {
                    Intent data = new Intent();
                    data.putExtra("file", new FileInfo(file.getName(), file.getPath()));
                    setResult(111, data);
                    finish();
                }
            }
        });
        // Browsing starts at this folder, and back never climbs above it.
        root = Environment.getExternalStorageDirectory();
        show(root);
    }

    /** Lists a folder: folders first, then files, each by name. */
    private void show(File dir) {
        folder = dir;
        files.clear();
        // listFiles gives null when the folder cannot be read; the list is then shown empty.
        File[] list = dir.listFiles();
        if (list != null) {
            // File compares path names character by character, so within one folder the entries
            // end up ordered by name.
            Arrays.sort(list);
            for (File f : list) {
                if (f.isDirectory()) {
                    files.add(f);
                }
            }
            for (File f : list) {
                if (!f.isDirectory()) {
                    files.add(f);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (File f : files) {
            // Folder labels end in "/", e.g. "DCIM/" next to "a.txt".
            names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
        lvFolder.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below root does back go up one level; at root the key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && !folder.equals(root)) {
            show(folder.getParentFile());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
