// Stand-in for zlc.season.rxdownload4.task.Task (RxDownload4 is not served): one file to fetch,
// its task name and where it is saved. Tasks with the same url are the same task.
package zlc.season.rxdownload4.task

import java.io.File

class Task(
    val url: String,
    val taskName: String = url.substringAfterLast('/'),
    val saveName: String = url.substringAfterLast('/'),
    val savePath: String = DEFAULT_SAVE_PATH
) {
    override fun equals(other: Any?): Boolean = other is Task && other.url == url

    override fun hashCode(): Int = url.hashCode()

    companion object {
        /** Where a task saves when it names no folder. */
        val DEFAULT_SAVE_PATH: String = File(System.getProperty("java.io.tmpdir"), "rxdownload4").path
    }
}
