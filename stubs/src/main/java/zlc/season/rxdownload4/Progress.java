// Stand-in for zlc.season.rxdownload4.Progress (RxDownload4 is not served): bytes fetched so far
// out of the total.
package zlc.season.rxdownload4;

import java.util.Locale;

public class Progress {
    private final long downloadSize;
    private final long totalSize;
    private final boolean isChunked;

    public Progress(long downloadSize, long totalSize, boolean isChunked) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        this.isChunked = isChunked;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isChunked() {
        return isChunked;
    }

    /** Percentage fetched; 0 while the total is unknown. */
    public double percent() {
        return totalSize <= 0 ? 0.0 : downloadSize * 100.0 / totalSize;
    }

    public String percentStr() {
        return String.format(Locale.US, "%.2f%%", percent());
    }
}
