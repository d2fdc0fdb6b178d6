/*
 * Holds the state for showing one doorbell recording, which is either an image given by URL or a
 * video file fetched into the app's cache. setImageUrl switches the screen to image mode.
 * downloadVideoRecord turns loading on, then either reuses a file already in the cache or
 * downloads it with RxDownload4. Loading is turned off again on every path, and videoFile is
 * posted only when a file exists.
 */
package com.prilenia.cameras.ezlodoorbellhistory

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.ui8.controller.requests.EzloHubRepository
import com.prilenia.uipro.base.BaseViewModel
import com.lordemex.domain.repositories.base.UnitRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task

class EzloDoorbellHistoryDisplayViewModel(
    application: Application,
    val unitRepository: UnitRepository,
    val unitNmaDataSource: EzloHubRepository
) : BaseViewModel(application) {
    val videoFile = MutableLiveData<File>()

    val imageUrl = MutableLiveData<String>()

    val showImage = MutableLiveData(false)

    /**
     * External cache storage can be unavailable, in which case externalCacheDir is null, so the
     * internal cacheDir is used instead.
     */
    private fun getDownloadFilePath(): String {
        return appContext.externalCacheDir?.toString() ?: appContext.cacheDir.toString()
    }

    /**
     * Uses setValue, so it must be called on the main thread; LiveData throws when setValue is
     * called from another thread.
     */
    fun setImageUrl(url: String) {
        imageUrl.setValue(url)
        showImage.setValue(true)
    }

    /**
     * The result of the subscription is not kept, which is why the lint check is suppressed. On
     * error, only loading is cleared, so videoFile keeps its previous value.
     */
    @SuppressLint("CheckResult")
    fun downloadVideoRecord(url: String) {
        setIsLoading(true)
        // file() resolves the target path from this task's URL and save path, so the check below
        // and the post after completion refer to the same file.
        val downloadTask = Task(url, savePath = getDownloadFilePath())
        // an already downloaded recording is shown without downloading it again
        if (downloadTask.file().isFile) {
            videoFile.postValue(downloadTask.file())
            setIsLoading(false)
        } else {
            downloadTask
                .download()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { setIsLoading(false) },
                    onComplete = { setIsLoading(false); videoFile.postValue(downloadTask.file()) }
                )
        }
    }
}
