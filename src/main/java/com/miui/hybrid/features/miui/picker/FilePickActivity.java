/*
 * Full-screen file browser that returns one content URI, or several in a ClipData when multiple
 * selection is requested. onCreate reads the intent options, resolves a start directory and shows
 * it. showDirectory lists each folder on a background thread, sorts the entries and hands them to
 * the adapter, restoring checkmarks from selectedFiles. Row clicks descend into a folder, toggle a
 * file's checkbox, or finish at once with the chosen file, and back walks up to the start
 * directory before leaving. Cancel, or a directory that cannot be shown, ends with
 * RESULT_CANCELED.
 */
package com.miui.hybrid.features.miui.picker;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.miui.hybrid.features.miui.ResourceIds;
import miui.android.support.v4.content.FileProvider;

public class FilePickActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The default start directory, read once when the class loads.
     */
    private static final String storageRoot = Environment.getExternalStorageDirectory().getPath();

    private TextView titleView;
    private View pathContainer;
    private TextView pathView;
    private ListView fileList;
    private Button confirmButton;
    private ImageView cancelView;

    private File rootDir;
    private File currentDir;
    private FileListAdapter adapter;
    /**
     * Holds the checked files across folder changes. It is created only in multi-select mode, and
     * every use sits behind allowMultiple or behind the confirm button, which is wired only in
     * that mode.
     */
    private List<FileEntry> selectedFiles;
    private boolean allowMultiple;
    private boolean showHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_file_picker);
        setupStatusBar();
        setupLightStatusBar();

        titleView = findViewById(ResourceIds.ViewIds.tv_title);
        pathContainer = findViewById(ResourceIds.ViewIds.sv_path_container);
        pathView = findViewById(ResourceIds.ViewIds.tv_path);
        fileList = findViewById(ResourceIds.ViewIds.lv_file_list);
        confirmButton = findViewById(ResourceIds.ViewIds.btn_confirm);
        cancelView = findViewById(ResourceIds.ViewIds.iv_cancel);

        Intent intent = getIntent();
        allowMultiple = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        showHidden = intent.getBooleanExtra("pick.file.SHOW_HIDDEN_FILE", false);
        // The multi-select title starts at a count of zero, and updateSelection rewrites it as
        // files are checked.
        if (allowMultiple) {
            int selectedCount = 0;
            titleView.setText(getResources().getQuantityString(
                    ResourceIds.PluralIds.features_picker_activity_label_multi,
                    selectedCount, selectedCount));
        } else {
            titleView.setText(getString(ResourceIds.StringIds.features_picker_activity_label_single));
        }

        // rootDir is the first directory shown, the stop point for back navigation and the base of
        // the relative path in the header.
        rootDir = resolveInitPath(intent.getStringExtra("pick.file.INIT_PATH"));

        adapter = createAdapter();
        fileList.setAdapter(adapter);
        cancelView.setOnClickListener(this);
        if (allowMultiple) {
            confirmButton.setEnabled(false);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(this);
            selectedFiles = new ArrayList<>();
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            confirmButton.setVisibility(View.INVISIBLE);
        }

        showDirectory(rootDir);
    }

    // Makes the status bar transparent where the platform allows it.
    private void setupStatusBar() {
        // The translucent flag has to be cleared for the window's own status bar color to take
        // effect; KitKat supports only the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void setupLightStatusBar() {
        // The light status bar flag exists only from Marshmallow; OR-ing it keeps any flags
        // already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @NonNull
    private File resolveInitPath(String initPath) {
        File root = new File(storageRoot);
        // An empty path, or one that is not an existing directory, falls back to the external
        // storage root.
        if (!TextUtils.isEmpty(initPath)) {
            File initDir = new File(initPath);
            if (initDir.isDirectory()) {
                root = initDir;
            }
        }
        return root;
    }

    @NonNull
    private FileListAdapter createAdapter() {
        return new FileListAdapter(this) {
            @Override
            protected void onFileChecked(FileEntry entry, boolean selected) {
                updateSelection(entry, selected);
            }

            @Override
            void onItemClick(FileEntry entry, ViewHolder holder) {
                FilePickActivity.this.onItemClick(entry, holder);
            }
        };
    }

    private void updateSelection(FileEntry entry, boolean selected) {
        if (selected) {
            selectedFiles.add(entry);
        } else {
            // Walks backward so that removing an index does not skip the next element. Every entry
            // with the same path is removed, so a path added twice is fully cleared.
            for (int i = selectedFiles.size() - 1; i >= 0; --i) {
                if (FileEntry.isSameFile(selectedFiles.get(i), entry)) {
                    selectedFiles.remove(i);
                }
            }
        }

        int count = selectedFiles.size();
        // Confirm is enabled only while at least one file is checked, and the title count uses the
        // same size.
        confirmButton.setEnabled(count > 0);
        titleView.setText(getResources().getQuantityString(
                ResourceIds.PluralIds.features_picker_activity_label_multi, count, count));
    }

    private void showDirectory(final File directory) {
        // A null parent or a folder that no longer exists ends the picker as cancelled instead of
        // showing an empty list.
        if (directory == null || !directory.isDirectory()) {
            Log.e("FilePickActivity", "Fail show file info under dir " + directory);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new AsyncTask<File, Void, List<FileEntry>>() {

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before loading, so currentDir and the header switch at
                // once. For example, root /sdcard and directory /sdcard/Download give "Download/".
                // At the root the relative path is empty and the header is hidden.
                currentDir = directory;
                String relativePath = rootDir.toURI().relativize(currentDir.toURI()).getPath();
                pathContainer.setVisibility(TextUtils.isEmpty(relativePath) ? View.GONE : View.VISIBLE);
                pathView.setText(relativePath);
            }

            @Override
            protected List<FileEntry> doInBackground(File... params) {
                return loadEntries(params);
            }

            @Override
            protected void onPostExecute(List<FileEntry> entries) {
                publishEntries(entries);
            }

            protected List<FileEntry> loadEntries(File... params) {
                if (params != null && params.length != 0) {
                    // A null filter lists everything, so hidden files appear only when the intent
                    // asked for them.
                    File[] files = params[0].listFiles(showHidden ? null : FileEntry.nonHiddenFilter);
                    List<FileEntry> entries = new ArrayList<>();
                    // A directory that cannot be listed (null) or an empty one yields an empty
                    // list rather than null, so publishEntries can iterate it.
                    if (files != null && files.length > 0) {
                        FileEntry[] array = new FileEntry[files.length];
                        for (int i = 0; i < files.length; ++i) {
                            array[i] = new FileEntry(files[i]);
                        }
                        // Sorting goes through FileEntry.compareTo, which puts folders before
                        // files.
                        Arrays.sort(array);
                        for (int i = 0; i < array.length; ++i) {
                            entries.add(array[i]);
                        }
                    }
                    return entries;
                } else {
                    // Null comes back only when no directory argument is passed, and showDirectory
                    // always passes one.
                    return null;
                }
            }

            protected void publishEntries(List<FileEntry> entries) {
                // The listing can finish after the activity is destroyed, and in that case its
                // results are dropped.
                if (!isDestroyed()) {
                    if (allowMultiple) {
                        // Every listing builds fresh entry objects, so the selection is restored
                        // by path from selectedFiles.
                        for (FileEntry entry : entries) {
                            entry.selected = isSelected(entry);
                        }
                    }
                    adapter.updateItems(entries, allowMultiple, showHidden);
                }
            }

            private boolean isSelected(FileEntry entry) {
                for (FileEntry selectedEntry : selectedFiles) {
                    if (FileEntry.isSameFile(selectedEntry, entry)) {
                        return true;
                    }
                }
                return false;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, directory);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.ViewIds.iv_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == ResourceIds.ViewIds.btn_confirm) {
            // Returns early when nothing is selected, so the code below never reads an empty list.
            if (selectedFiles.size() == 0) {
                return;
            }
            Intent result = new Intent();
            // newRawUri needs one item, so the first file seeds the ClipData with an empty label.
            // Removing it from selectedFiles keeps the loop from adding it again.
            ClipData primaryClip = ClipData.newRawUri("",
                    toContentUri(selectedFiles.remove(0).file));
            for (FileEntry file : selectedFiles) {
                primaryClip.addItem(new ClipData.Item(toContentUri(file.file)));
            }
            result.setClipData(primaryClip);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private void onItemClick(FileEntry entry, FileListAdapter.ViewHolder holder) {
        if (!entry.isFile) {
            showDirectory(entry.file);
        } else {
            if (allowMultiple) {
                // Toggling fires the checkbox listener, which updates the entry and selectedFiles
                // just as a direct tap would.
                holder.checkBox.toggle();
            } else {
                // In single-select mode the file is returned at once in the intent data.
                Intent data = new Intent();
                data.setData(toContentUri(entry.file));
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    private Uri toContentUri(File file) {
        // The authority is the host package name plus ".file", which has to match a FileProvider
        // declared in the app's manifest.
        return FileProvider.getUriForFile(this, getPackageName() + ".file", file);
    }

    @Override
    public void onBackPressed() {
        // At the start directory, or before any directory has been shown, back falls through to
        // the default behaviour, which closes the picker.
        if (currentDir == null || currentDir.equals(rootDir)) {
            super.onBackPressed();
        } else {
            showDirectory(currentDir.getParentFile());
        }
    }

}
