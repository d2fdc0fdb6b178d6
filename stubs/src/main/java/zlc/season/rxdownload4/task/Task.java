// Stand-in for zlc.season.rxdownload4.task.Task (RxDownload4 is not served): one file to fetch,
// its task name and where it is saved.
package zlc.season.rxdownload4.task;

import java.io.File;

public class Task {
    private final String url;
    private final String taskName;
    private final String saveName;
    private final String savePath;

    public Task(String url, String taskName, String saveName, String savePath) {
        this.url = url;
        this.taskName = taskName;
        this.saveName = saveName;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    /** The file this task saves to. */
    public File file() {
        return new File(savePath, saveName);
    }
}
