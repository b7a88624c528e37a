/*
 * Base list adapter that renders FileEntry rows for the picker and leaves click and checkbox
 * handling to a subclass. The owner pushes a whole new list through updateItems. getView inflates
 * or recycles a row through ViewHolder, and bindItem fills it: a size and date line for files, or
 * a child count for folders. Row clicks go to onItemClick, and checkbox changes set the entry's
 * selected flag before reaching onFileChecked.
 */
package com.miui.hybrid.features.miui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.miui.hybrid.features.miui.ResourceIds;
import org.hapjs.common.utils.i;

public abstract class FileListAdapter extends BaseAdapter {
    private Context context;
    private List<FileEntry> items;
    private boolean multiSelect;
    private boolean hideHiddenFiles;
    /**
     * The pattern gives year/month/day and 24-hour time, using the device's default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

    FileListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Replaces the list reference rather than copying it, so the caller's list becomes the backing
     * data. The flag is stored inverted because bindItem asks whether hidden children should be
     * left out of the count.
     */
    public void updateItems(List<FileEntry> items, boolean multiSelect, boolean showHiddenFiles) {
        this.items = items;
        this.multiSelect = multiSelect;
        this.hideHiddenFiles = !showHiddenFiles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their holder in the view tag, so the child views are looked up only
        // once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    ResourceIds.LayoutIds.list_view_item_file_picker, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, items.get(position));
        return convertView;
    }

    private void bindItem(final ViewHolder holder, final FileEntry entry) {
        // The checkbox shows only for files in multi-select mode; folders are navigated into
        // rather than selected.
        holder.checkBox.setVisibility(multiSelect && entry.isFile ? View.VISIBLE : View.GONE);
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the previous row's listener and change another entry's selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (entry.isFile) {
            holder.icon.setImageResource(ResourceIds.DrawableIds.ic_type_file);
            holder.checkBox.setChecked(entry.selected);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    entry.selected = isChecked;
                    onFileChecked(entry, isChecked);
                }
            });
            String fileSize = i.a(entry.length);
            String fileDate = dateFormat.format(new Date(entry.lastModified));
            holder.detail.setText(fileSize + " | " + fileDate);
        } else {
            holder.icon.setImageResource(ResourceIds.DrawableIds.ic_type_folder);
            // The count follows the hidden-files setting. For example, a folder with three visible
            // and two dot-named children reads 3 when hidden files are off and 5 when on. The
            // value both picks the plural form and fills the string.
            int count = hideHiddenFiles ? entry.visibleChildCount : entry.totalChildCount;
            String text = context.getResources().getQuantityString(
                    ResourceIds.PluralIds.features_picker_activity_item_folder_detail,
                    count, count);
            holder.detail.setText(text);
        }
        holder.name.setText(entry.name);
        // The click listener is reset on every bind so a recycled row always reports its current
        // entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(entry, holder);
            }
        });
    }

    abstract void onItemClick(FileEntry entry, ViewHolder holder);

    abstract void onFileChecked(FileEntry entry, boolean checked);

    /**
     * Caches a row's child views, looked up once per inflated layout.
     */
    static class ViewHolder {
        View itemView;
        ImageView icon;
        TextView name;
        TextView detail;
        CheckBox checkBox;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            icon = itemView.findViewById(ResourceIds.ViewIds.iv_icon);
            name = itemView.findViewById(ResourceIds.ViewIds.tv_name);
            detail = itemView.findViewById(ResourceIds.ViewIds.tv_detail);
            checkBox = itemView.findViewById(ResourceIds.ViewIds.cb_selected);
        }
    }
}
