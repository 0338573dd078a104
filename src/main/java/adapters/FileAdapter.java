/*
 * Binds FileInfo objects to RecyclerView rows and reports button clicks to one listener. The
 * adapter keeps the caller's list rather than a copy, so deleteItem changes that same list before
 * it notifies the view. The owner calls deleteItem from its listener with the position the
 * listener was given.
 */
package adapters;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.contacts.backup.restore.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import models.FileInfo;

/**
 * One row per backup file: name, readable size and date, and a delete and a view button. A button
 * hands the file, its position at the click and the action (0 delete, 1 view) to the listener.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    /**
     * The position is read when the click happens, not when the row was bound.
     */
    public interface OnFileClickListener {
        void onFileClick(FileInfo file, int position, int action);
    }

    private final ArrayList<FileInfo> files;
    private final Context context;
    private final OnFileClickListener listener;

    public FileAdapter(ArrayList<FileInfo> files, Context context, OnFileClickListener listener) {
        this.files = files;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    /**
     * Size and date are decimal strings, so both go through Long.parseLong here. A value that is
     * not a number throws NumberFormatException while the row binds.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileInfo file = files.get(position);
        holder.name.setText(file.getFileName());
        holder.size.setText(Formatter.formatShortFileSize(context, Long.parseLong(file.getFileSize())));
        holder.date.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(Long.parseLong(file.getFileDate()))));
        // getBindingAdapterPosition is called inside the lambda. After an earlier row is removed,
        // a click then reports the row's current index and not the stale bound one.
        holder.delete.setOnClickListener(view -> listener.onFileClick(file, holder.getBindingAdapterPosition(), 0));
        holder.view.setOnClickListener(view -> listener.onFileClick(file, holder.getBindingAdapterPosition(), 1));
    }

    /**
     * Deletes the file from the backup folder (the one ImportActivity lists) and removes its row.
     */
    public void deleteItem(int position, FileInfo file) {
        // API 30 and later use the public Documents directory and older versions use the root of
        // external storage. The file is resolved under a folder named app_name.
        String folder = Build.VERSION.SDK_INT >= 30
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()
                : Environment.getExternalStorageDirectory().getAbsolutePath();
        new File(folder + "/" + context.getString(R.string.app_name), file.getFileName()).delete();
        // The position must still match this file in the list. notifyItemRemoved then shifts the
        // rows that follow without rebinding the whole list.
        files.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up the five child views once for each inflated row, so binding does no findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, size, date;
        final Button delete, view;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.fileName);
            size = itemView.findViewById(R.id.fileSize);
            date = itemView.findViewById(R.id.fileDate);
            delete = itemView.findViewById(R.id.deleteButton);
            view = itemView.findViewById(R.id.viewButton);
        }
    }
}
