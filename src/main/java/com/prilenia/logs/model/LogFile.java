package com.prilenia.logs.model;

import java.io.File;

/**
 * One log file on the device and whether the user picked it for sharing.
 */
public class LogFile {
    private final File file;
    private boolean checked;

    public LogFile(File file, boolean checked) {
        this.file = file;
        this.checked = checked;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
