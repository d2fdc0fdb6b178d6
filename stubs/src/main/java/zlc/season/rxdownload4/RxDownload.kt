// Stand-in for the zlc.season.rxdownload4 download functions (RxDownload4 is not served): fetches
// a task's URL into its file over plain HTTP, reporting progress; file finds where a url was saved;
// delete removes that file.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import zlc.season.rxdownload4.task.Task

/** The file each url was last saved to, as the library's in-memory storage keeps it. */
private val savedFiles = ConcurrentHashMap<String, File>()

fun String.download(): Flowable<Progress> = Task(this).download()

fun Task.download(): Flowable<Progress> {
    val task = this
    return Flowable.create<Progress>({ emitter ->
        val connection = URL(task.url).openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            if (code < 200 || code >= 300) {
                throw IOException("HTTP $code for ${task.url}")
            }
            val total = connection.contentLengthLong
            val file = File(task.savePath, task.saveName)
            val dir = file.parentFile
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw IOException("Cannot create $dir")
            }
            savedFiles[task.url] = file
            var done = 0L
            connection.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    emitter.onNext(Progress(0, total, total < 0))
                    var read = input.read(buffer)
                    while (read != -1 && !emitter.isCancelled) {
                        output.write(buffer, 0, read)
                        done += read
                        emitter.onNext(Progress(done, total, total < 0))
                        read = input.read(buffer)
                    }
                }
            }
            emitter.onComplete()
        } finally {
            connection.disconnect()
        }
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
}

/** The file this url was saved to, or where a task for it saves by default. */
fun String.file(): File = savedFiles[this] ?: Task(this).file()

/** The file this task saves to. */
fun Task.file(): File = File(savePath, saveName)

/** Removes the task's file, if it was saved. */
fun Task.delete() {
    val file = file()
    if (file.exists()) {
        file.delete()
    }
    savedFiles.remove(url)
}
