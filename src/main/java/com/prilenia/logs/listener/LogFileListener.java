package com.prilenia.logs.listener;

import com.prilenia.logs.model.LogFile;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives the results of a LogFileLoader on the main thread.
 */
public interface LogFileListener {
    /**
     * The log files found, or null when they could not be listed.
     */
    void onLogFilesLoaded(ArrayList<LogFile> files);

    /**
     * The zip archive of the selected files, or null when it could not be written.
     */
    void onArchiveReady(File file);
}
