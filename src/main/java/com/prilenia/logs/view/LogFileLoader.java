/*
 * Runs two background jobs whose results come back on the main thread through an optional
 * listener: listing every file in the external files tree, and zipping the checked ones.
 * archiveSelectedFiles picks from the list stored by the last successful loadLogFiles, so a load
 * must finish first. Each job shows progressView when it starts and hides it when its result, or a
 * null for failure, arrives.
 */
package com.prilenia.logs.view;

import android.content.Context;
import android.view.View;

import com.prilenia.logs.listener.LogFileListener;
import com.prilenia.logs.model.LogFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the log files the app wrote under its external files folder and zips the selected ones,
 * off the main thread; progressView shows while either runs.
 */
public class LogFileLoader {
    private static final String ARCHIVE_NAME = "logs.zip";

    private final View progressView;
    private final Context context;
    /**
     * Whether the files found start out selected.
     */
    private final boolean selectAll;
    /**
     * May stay null; results are then dropped, but progress is still hidden.
     */
    private LogFileListener listener;
    /**
     * The same list and LogFile objects are handed to onLogFilesLoaded, so checks set on them
     * there are what getSelectedFiles sees.
     */
    private ArrayList<LogFile> logFiles = new ArrayList<>(0);

    public LogFileLoader(View progressView, Context context, boolean selectAll) {
        this.progressView = progressView;
        // The application context is stored, so the loader does not keep the passed-in activity or
        // view context.
        this.context = context.getApplicationContext();
        this.selectAll = selectAll;
    }

    public void setListener(LogFileListener listener) {
        this.listener = listener;
    }

    public void loadLogFiles() {
        showProgress(true);
        // Any exception from listing is turned into onLoaded(null) rather than an error left
        // unhandled.
        Observable.fromCallable(this::listLogFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, error -> onLoaded(null));
    }

    public ArrayList<LogFile> getSelectedFiles() {
        ArrayList<LogFile> selected = new ArrayList<>();
        for (LogFile logFile : logFiles) {
            if (logFile.isChecked()) {
                selected.add(logFile);
            }
        }
        return selected;
    }

    public void archiveSelectedFiles() {
        // The selection is read on the calling thread before the job starts, so checks changed
        // afterwards do not affect this archive.
        final ArrayList<LogFile> selected = getSelectedFiles();
        showProgress(true);
        Observable.fromCallable(() -> writeArchive(selected))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onArchived, error -> onArchived(null));
    }

    private ArrayList<LogFile> listLogFiles() {
        ArrayList<LogFile> found = new ArrayList<>();
        // getExternalFilesDir returns null when external storage is unavailable; the result is
        // then an empty list, not null.
        File root = context.getExternalFilesDir(null);
        if (root != null) {
            collect(root, found);
        }
        return found;
    }

    private void collect(File dir, ArrayList<LogFile> found) {
        File[] children = dir.listFiles();
        // listFiles returns null for an unreadable folder, which is skipped silently.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, found);
            } else if (!ARCHIVE_NAME.equals(child.getName())) {
                found.add(new LogFile(child, selectAll));
            }
        }
    }

    private File writeArchive(ArrayList<LogFile> selected) throws IOException {
        // Falls back to the internal cache when there is no external cache folder.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File archive = new File(dir, ARCHIVE_NAME);
        byte[] buffer = new byte[8192];
        // An existing logs.zip is overwritten. Closing the stream writes the zip's directory, and
        // any read or write failure aborts the job so onArchived gets null.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            for (LogFile logFile : selected) {
                zip.putNextEntry(new ZipEntry(entryName(logFile.getFile())));
                try (InputStream in = new FileInputStream(logFile.getFile())) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        zip.write(buffer, 0, read);
                    }
                }
                zip.closeEntry();
            }
        }
        return archive;
    }

    private String entryName(File file) {
        File root = context.getExternalFilesDir(null);
        String prefix = root != null ? root.getPath() + File.separator : null;
        String path = file.getPath();
        // With root "/r/files", the file "/r/files/a/b.log" becomes entry "a/b.log", keeping
        // folders apart; a file outside the root is stored by its bare name.
        return prefix != null && path.startsWith(prefix) ? path.substring(prefix.length()) : file.getName();
    }

    private void onLoaded(ArrayList<LogFile> files) {
        // A failed load keeps the previous list, but the listener is still told with null.
        if (files != null) {
            logFiles = files;
        }
        showProgress(false);
        if (listener != null) {
            listener.onLogFilesLoaded(files);
        }
    }

    private void onArchived(File archive) {
        showProgress(false);
        if (listener != null) {
            listener.onArchiveReady(archive);
        }
    }

    private void showProgress(boolean show) {
        // progressView is optional; without it, the jobs run with no indicator.
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
