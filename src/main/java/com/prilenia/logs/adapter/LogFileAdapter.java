/*
 * Backs a list with LogFile objects, using the platform's multiple-choice row so each check mark
 * mirrors a LogFile's checked flag. The list starts empty and is swapped as a whole by
 * setLogFiles.
 */
package com.prilenia.logs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.prilenia.logs.model.LogFile;

import java.util.ArrayList;

/**
 * Lists log files as checkable rows showing the file name.
 */
public class LogFileAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private ArrayList<LogFile> logFiles = new ArrayList<>(0);

    public LogFileAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setLogFiles(ArrayList<LogFile> logFiles) {
        // The list is kept by reference and no change is announced here, so the caller has to call
        // notifyDataSetChanged; a null list would make getCount throw.
        this.logFiles = logFiles;
    }

    @Override
    public int getCount() {
        return logFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return logFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root of the platform's multiple-choice row is a
        // CheckedTextView, and recycled rows come from that same layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        LogFile logFile = logFiles.get(position);
        row.setText(logFile.getName());
        // Only the model is read here; flipping the checked flag on a click is left to the caller.
        row.setChecked(logFile.isChecked());
        return row;
    }
}
