// Stand-in for the zlc.season.rxdownload4 download functions (RxDownload4 is not served): fetches
// a task's URL into its file over plain HTTP, reporting progress; delete removes that file.
package zlc.season.rxdownload4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import zlc.season.rxdownload4.task.Task;

public final class RxDownloadKt {
    private RxDownloadKt() {
    }

    public static Flowable<Progress> download(Task task) {
        return Flowable.<Progress>create(emitter -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new java.io.IOException("HTTP " + code + " for " + task.getUrl());
                }
                long total = connection.getContentLengthLong();
                File file = task.file();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new java.io.IOException("Cannot create " + dir);
                }
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    emitter.onNext(new Progress(0, total, total < 0));
                    while ((read = in.read(buffer)) != -1 && !emitter.isCancelled()) {
                        out.write(buffer, 0, read);
                        done += read;
                        emitter.onNext(new Progress(done, total, total < 0));
                    }
                }
                emitter.onComplete();
            } finally {
                connection.disconnect();
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }

    /** Removes the task's file, if it was saved. */
    public static void delete(Task task) {
        File file = task.file();
        if (file.exists()) {
            file.delete();
        }
    }
}
