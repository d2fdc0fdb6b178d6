/*
 * Plays a camera recording inside a fragment: an image loaded with Glide, or a video downloaded to
 * a cache directory and played with LibVLC on a surface view. The caller sets an Alert or a
 * CameraEvent, and device data for the event case, before the fragment resumes. onResume calls
 * initLoading, which chooses image or video and builds the address through recordsURL. Videos go
 * through downloadVideoRecord, which plays an already cached file at once or downloads it behind a
 * progress dialog, then playMedia attaches VLC output to the view and starts playback. onPause
 * stops playback and cancels any download, and onDestroyView releases the player and LibVLC.
 */
package com.prilenia.cameras.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prilenia.cameras.components.LibVlcOptions
import com.prilenia.cameras.components.MediaPlayerControlImpl
import com.prilenia.cameras.constants.CamerasConstants
import com.prilenia.cameras.models.Alert
import com.prilenia.cameras.models.CameraEvent
import com.prilenia.cameras.views.CameraSurfaceView
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import java.io.File

/**
 * Acts as its own surface callback, VLC player event listener and dialog cancel listener, so
 * player events and dialog cancels arrive in the methods below.
 */
class CameraRecordsPlayFragment : Fragment(), SurfaceHolder.Callback, MediaPlayer.EventListener,
    DialogInterface.OnCancelListener {

    private var titleTextView: TextView? = null

    private var parentLayout: LinearLayout? = null
    private var downloadProgressDialog: ProgressDialog? = null
    private var videoView: CameraSurfaceView? = null
    private var imageView: ImageView? = null
    private var loadingSpinner: ProgressBar? = null
    private var libvlc: LibVLC? = null
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var mediaController: MediaController? = null
    /**
     * Either cameraEvent or record drives initLoading; when both are set, record wins.
     */
    private var cameraEvent: CameraEvent? = null
    private var cameraM_sPK_Device: String? = null
    private var record: Alert? = null
    private var deviceWithStaticData: DeviceWithStaticData? = null
    /**
     * Held so onPause can cancel an unfinished download; null when no download is running.
     */
    private var downloadDisposable: Disposable? = null

    fun setCameraM_sPK_Device(cameraM_sPK_Device: String?) {
        this.cameraM_sPK_Device = cameraM_sPK_Device
    }

    /**
     * Besides storing the device, this copies its idPK into cameraM_sPK_Device and caches whether
     * the device type matches the fixed camera type string.
     */
    fun setDeviceWithStaticData(deviceWithStaticData: DeviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData
        cameraM_sPK_Device = deviceWithStaticData.device.idPK
        this.isNetatmoCamera = checkNetatmoCamera()
    }

    private var isNetatmoCamera: Boolean = false

    /**
     * The comparison ignores case; a null device or type yields false, because the
     * nullable-receiver equals treats null as unequal to the string.
     */
    private fun checkNetatmoCamera(): Boolean =
        deviceWithStaticData?.device?.deviceType
            .equals("urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1", ignoreCase = true)

    /**
     * initViews runs before setupStreamPlayer, so the views exist when the player's controller is
     * anchored to videoView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_camera_records_play, container, false)
        initViews(view)
        setupStreamPlayer()
        return view
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    /**
     * Detaching the VLC views here means playMedia must reattach them after a resume. Disposing
     * the download stops its callbacks from firing while the fragment is paused.
     */
    override fun onPause() {
        mediaPlayer?.stop()
        mediaPlayer?.detachViews()
        downloadDisposable?.dispose()
        downloadDisposable = null
        super.onPause()
    }

    /**
     * Loading restarts on every resume, so returning to the fragment reloads the record or resumes
     * from a cached video file.
     */
    override fun onResume() {
        super.onResume()
        initLoading()
    }

    /**
     * Builds LibVLC, the player and a MediaController that drives the player through
     * MediaPlayerControlImpl. A tap on the video shows the controller with no timeout.
     */
    private fun setupStreamPlayer() {
        try {
            libvlc = LibVLC(context, LibVlcOptions().getDefaultOptions())
            surfaceHolder = videoView?.holder
            surfaceHolder?.setKeepScreenOn(true)

            mediaPlayer = MediaPlayer(libvlc)
            mediaPlayer?.setEventListener(this)

            mediaController = MediaController(context)
            mediaController?.setMediaPlayer(MediaPlayerControlImpl(mediaPlayer, libvlc))
            mediaController?.setAnchorView(videoView)

            videoView?.setOnClickListener { mediaController?.show(0) }

        } catch (e: UnsatisfiedLinkError) {
            timber.log.Timber.e(e, "error while initializing RTSPPlayer!")
            onStreamingLibraryLoadingFailed()
        } catch (e: NoClassDefFoundError) {
            timber.log.Timber.e(e, "error while initializing RTSPPlayer!")
            onStreamingLibraryLoadingFailed()
        }

    }

    private fun initViews(view: View) {
        titleTextView = view.findViewById(R.id.titleTextView)
        videoView = view.findViewById(R.id.videoView)
        imageView = view.findViewById(R.id.imageView)
        loadingSpinner = view.findViewById(R.id.videoBuffer)
        parentLayout = view.findViewById(R.id.records_holder)

        createDownloadingDialog()
        videoView?.bringToFront()
        mediaController?.bringToFront()
        loadingSpinner?.bringToFront()
        parentLayout?.invalidate()

        // One-shot listener: once the first layout gives videoView a real size, that size is
        // passed to VLC's output, then the listener removes itself.
        videoView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (libvlc != null && !libvlc?.isReleased!!) {
                    mediaPlayer?.let { onBeat ->
                        onBeat.vlcVout?.setWindowSize(videoView?.width ?: 0, videoView?.height ?: 0)
                    }
                }
                videoView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }


    /**
     * Indeterminate at first; downloadVideoRecord switches it to a 0–100 bar when a download
     * begins. A null number format hides the "x/y" counter text.
     */
    private fun createDownloadingDialog() {
        downloadProgressDialog = ProgressDialog(context)
        downloadProgressDialog?.setMessage(resources.getString(R.string.ui7_wait_until_download_is_completed))
        downloadProgressDialog?.isIndeterminate = true
        downloadProgressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        downloadProgressDialog?.setCancelable(true)
        downloadProgressDialog?.setProgressNumberFormat(null)
        downloadProgressDialog?.setOnCancelListener(this)

        // The key listener returns true for every key, so the dialog consumes all keys; a back
        // press while it is showing also dismisses it and forwards back to the activity.
        downloadProgressDialog?.let { progressDialog ->
            progressDialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                            val activity = activity
                            activity?.onBackPressed()
                        }
                    }
                    else -> {
                    }
                }
                true
            })
        }

    }


    override fun surfaceCreated(holder: SurfaceHolder) {
        videoView?.setWillNotDraw(false)
    }

    /**
     * Keeps VLC's output window matched to the surface size, skipped once LibVLC has been
     * released.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (libvlc != null && !libvlc?.isReleased!!) {
            mediaPlayer?.let { onBeat ->
                val vlcVout = onBeat.vlcVout
                vlcVout?.setWindowSize(width, height)
            }
        }

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * The media is released before the player, and each release is guarded by isReleased, so
     * calling this twice does not release anything twice.
     */
    private fun releasePlayer() {
        surfaceHolder?.removeCallback(this)

        mediaPlayer?.let { onBeat ->
            val media = onBeat.media
            media?.release()

            if (!onBeat.isReleased) {
                onBeat.release()
            }

        }

        libvlc?.let { onBeat ->
            if (!onBeat.isReleased) {
                onBeat.release()
            }

        }

    }

    /**
     * Event types other than these four are ignored.
     */
    override fun onEvent(event: MediaPlayer.Event) {
        when (event.type) {
            MediaPlayer.Event.Playing -> {
                mediaController?.show(0)
            }

            MediaPlayer.Event.Buffering -> {
                // Buffering reports a percentage: 42.5 shows the spinner, 100 hides it.
                if (event.buffering < 100.0f) {
                    loadingSpinner?.visibility = View.VISIBLE
                } else {
                    loadingSpinner?.visibility = View.GONE
                }

            }

            MediaPlayer.Event.EncounteredError -> {
                Logger.toaster.showMessageResource(R.string.ui8_camera_records_error_playing)
                loadingSpinner?.visibility = View.GONE
                resetMediaPlayer()
            }

            MediaPlayer.Event.EndReached -> {
                Logger.toaster.showMessageResource(R.string.ui8_camera_records_finished_playing)
                loadingSpinner?.visibility = View.GONE
                resetMediaPlayer()
            }
        }
    }

    /**
     * Position and time are set to zero before stopping, so a later play starts at the beginning.
     */
    private fun resetMediaPlayer() {
        mediaPlayer?.position = 0f
        mediaPlayer?.time = 0
        mediaPlayer?.stop()
    }

    /**
     * Cancelling only hides the dialog; the download subscription keeps running until it finishes
     * or onPause disposes it.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        downloadProgressDialog?.hide()
    }

    /**
     * The local file is derived from the url and savePath, so a file already saved for the same
     * url is played without downloading again.
     */
    private fun downloadVideoRecord(url: String) {
        val request = Task(url, savePath = downloadFilePath);
        var videoFile = request.file();
        if(videoFile.isFile()) {
            playMedia(videoFile)
        } else {
            val downloadObservable = request.download()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { downloadProgressDialog?.show(); downloadProgressDialog?.setIndeterminate(false); downloadProgressDialog?.setMax(100); };
            // Each callback checks isVisible, so results arriving while the fragment is not
            // visible neither touch the dialog nor start playback.
            downloadDisposable = downloadObservable.subscribeBy({ e ->
                if (isVisible) {
                    downloadProgressDialog?.hide();
                    Logger.toaster.showMessage("Download error: " + e.message);
                }
            }, {
                if (isVisible) {
                    downloadProgressDialog?.hide();
                    playMedia(request.file());
                }
            }, { value ->
                if (isVisible) {
                    downloadProgressDialog?.setProgress(value.percent().toInt());
                }
            });
        }
    }

    /**
     * Prefers the external cache directory, then the internal one; without an attached activity,
     * or when both are null, it returns an empty string.
     */
    private val downloadFilePath: String
        get() {
            if (activity != null) {
                val activity = activity
                val cacheDir = activity?.getCacheDir();
                val externalCacheDir = this.activity?.getExternalCacheDir();

                if (externalCacheDir != null) {
                    return externalCacheDir.toString();
                }
                if (cacheDir != null) {
                    return cacheDir.toString();
                }
            }
            return "";
        }

    /**
     * Stops any current playback first. The views are attached only when not already attached,
     * which happens on first play and again after onPause detached them. The local Media reference
     * is released right after it is handed to the player, which keeps its own.
     */
    private fun playMedia(mediaFile: File) {
        mediaPlayer?.let { onBeat ->
            onBeat.stop()
            val vlcVout = onBeat.vlcVout
            videoView?.let {
                if (!vlcVout.areViewsAttached()) {
                    vlcVout.setVideoView(it)
                    vlcVout.setWindowSize(it.width, it.height)
                    vlcVout.attachViews()
                }

            }
            val m = Media(libvlc, Uri.fromFile(mediaFile))
            onBeat.media = m
            m.release()
            onBeat.play()
        }

    }

    /**
     * Finishes the host only when the fragment's context is an Activity; otherwise only the
     * message is shown.
     */
    private fun onStreamingLibraryLoadingFailed() {
        Logger.toaster.showMessageResource(R.string.ui8_camera_records_play_error)
        val context = context
        if (context is Activity) {
            context.finish()
        }

    }

    fun setRecord(record: Alert?) {
        this.record = record
    }

    fun setRecord(record: CameraEvent?) {
        this.cameraEvent = record
    }

    private fun initLoading() {
        // An Alert is a recording; a Netatmo camera's event is played from the camera's recorded
        // stream of that event (recordsURL).
        if (record == null && cameraEvent != null) {
            titleTextView?.text = getString(R.string.ui7_viewVideo)
            imageView?.visibility = View.GONE
            videoView?.visibility = View.VISIBLE
            downloadVideoRecord(recordsURL)
        } else if (record != null) {
            // alertType 2 is treated as video; every other type is shown as an image. When neither
            // record nor cameraEvent is set, nothing loads.
            if (record?.alertType == 2) {
                titleTextView?.text = getString(R.string.ui7_viewVideo)
                imageView?.visibility = View.GONE
                videoView?.visibility = View.VISIBLE
                downloadVideoRecord(recordsURL)
            } else {
                titleTextView?.text = getString(R.string.ui7_viewImage)
                imageView?.visibility = View.VISIBLE
                videoView?.visibility = View.GONE
                loadImageRecord(recordsURL)
            }
        }

    }

    /**
     * With an Alert, pkStore selects the storage-server archive address; otherwise storageKey and
     * storageUUID fill a cloud-server template chosen by alertType (2 video, 1 image, any other
     * type keeps the archive template). Without an Alert, only the matching camera type yields an
     * address, built from its StreamURL state. Any other case returns an empty string.
     */
    private val recordsURL: String
        get() {
            if (record != null) {
                return if (record?.pkStore != null) {
                    String.format("https://%s/storage/storage/store/%s/archive?Key=%s", record?.storageServer, record?.pkStore, record?.publicKey)
                } else if (record?.storageKey != null && record?.storageUUID != null) {
                    var url = "https://%s/storage/storage/store/%s/archive?Key=%s"

                    if (record?.alertType == 2) { // video format
                        url = "https://%s/?uuid=%s&key=%s&storage_related=encode-mp4&related_or_original=1"
                    }
                    if (record?.alertType == 1) { // image format
                        url = "https://%s/?uuid=%s&key=%s"
                    }
                    val server = CamerasConstants.CLOUD_DOWNLOAD_SERVER

                    String.format(url, server, record?.storageUUID, record?.storageKey)
                } else {
                    ""
                }
            } else {
                val stateVariable: HttpDeviceState? = if (deviceWithStaticData?.device?.deviceType ?.equals("urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_CAMERA:1", ignoreCase = true) == true) {
                    deviceWithStaticData?.device?.states ?.get("urn:orangelabs-com:NetatmoCamera:Informations1") ?.get("StreamURL")
                } else  {
                    null
                }

                val value = stateVariable?.value

                if (value != null) {
                    // Swaps the live playlist path for the event's recorded one: with video id
                    // abc, ".../live/index.m3u8" becomes ".../vod/abc/index.m3u8". The match is
                    // case-sensitive, and the address is unchanged if the live path is absent.
                    return value.replace("live/index.m3u8", "vod/" + cameraEvent?.getVideoId() + "/index.m3u8", false)
                }
            }

            return ""
        }

    private fun loadImageRecord(url: String) {
        if (imageView != null) {
            loadingSpinner?.visibility = View.VISIBLE
            // Disk caching is off, so each load fetches the image from the network again.
            val requestBuilder = Glide.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
            requestBuilder.listener(object : RequestListener<Bitmap> {

                // Both listener methods only hide the spinner and return false, leaving Glide to
                // handle the result or failure on the target as usual.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    loadingSpinner?.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                    loadingSpinner?.visibility = View.GONE
                    return false
                }
            }).into(imageView!!)
            videoView?.visibility = View.GONE
            imageView?.visibility = View.VISIBLE

        }
    }
}
