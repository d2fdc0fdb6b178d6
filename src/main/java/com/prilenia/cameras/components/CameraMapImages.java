/*
 * Keeps one shared, lazily created holder of camera preview images, keyed by device id. startCache
 * either hands back cached bytes at once or starts a fetch, and it schedules a later refresh
 * through a one-shot timer. addBytesImage picks the fetch path by firmware: newer firmware looks
 * up the device's stream item and asks the hub for a preview, and older firmware requests the
 * image directly. Both paths pass the stream through getBytes, which stores the bytes with a
 * timestamp. Both then release the id from the in-progress list on success or failure. Results
 * reach callers through the CachedImage and PreviewReceivedListener callbacks, set beforehand.
 */
package com.prilenia.cameras.components;

import android.annotation.SuppressLint;

import com.prilenia.cameras.constants.CamerasConstants;
import com.prilenia.cameras.interfaces.CachedImage;
import com.prilenia.cameras.interfaces.PreviewReceivedListener;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.dashboard.util.ItemsKt;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.camera.GetCameraImage;
import com.lordemex.domain.camera.GetCameraPreview;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CameraMapImages {

    /**
     * Serves twice: as the age at which a cached image counts as stale, and as the delay before a
     * scheduled refetch.
     */
    private static final int DELAY_MILLIS = 45_000;
    private static CameraMapImages instance;

    private CachedImage cachedImage;

    @Inject
    DeviceRepository deviceNmaRepository;

    private PreviewReceivedListener previewReceivedListener;

    @Inject
    EzloHubRepository unitNmaDataSource;

    /**
     * Ids with a request pending; startCache checks it so a device never has two refreshes queued
     * at once.
     */
    private final ArrayList<String> inProgressRequestIds = new ArrayList<>();
    /**
     * Maps a device id to its last image bytes and the time they were read; entries are replaced,
     * not removed.
     */
    private final HashMap<String, BytesImage> imageCache;

    //region Functional methods

    public static CameraMapImages getInstance() {
        if (instance == null) {
            instance = new CameraMapImages();
        }
        return instance;
    }

    private CameraMapImages() {
        // Injection must run first, as both repository fields stay null until injectCameraMap
        // fills them.
        DependencyProvider.instance.getAppComponent().injectCameraMap(this);
        imageCache = new HashMap<>();
    }

    /**
     * Caches the image bytes together with the current timestamp
     *
     * @param pluginId   id of the camera device
     * @param bytesImage byte array of the image
     */
    private void addBytesCache(String pluginId, byte[] bytesImage) {
        // Afterwards the entry always carries a fresh timestamp, which startCache compares against
        // DELAY_MILLIS.
        if (imageCache.get(pluginId) != null) {
            imageCache.remove(pluginId);
        }
        long currentTimeMillis = System.currentTimeMillis();
        BytesImage bytes = new BytesImage();
        bytes.setTimestamp(currentTimeMillis);
        bytes.setBytes(bytesImage);
        imageCache.put(pluginId, bytes);
    }

    @SuppressLint("CheckResult")
    private synchronized void addBytesImage(String pluginId) {
        if (ControllerUtils.isOnNewFirmware()) {

            String selectedCameraStreamItemId = null;

            List<DeviceWithStaticData> deviceList = deviceNmaRepository.getDeviceList();
            if (deviceList != null) {
                // only the first device with a matching id is used
                for(DeviceWithStaticData deviceWithStaticData : deviceList) {
                    // Ids match case-insensitively, and the loop stops at the first match even
                    // when that device has no stream item.
                    if (deviceWithStaticData.getDevice().id.equalsIgnoreCase(pluginId)) {
                        Item streamItem = ItemsKt.findItemByName(deviceWithStaticData.getItems(), CamerasConstants.EZLO_CAMERA_STREAM_KEY);
                        if (streamItem != null) {
                            selectedCameraStreamItemId = streamItem.get_id();
                        }
                        break;
                    }
                }
            }

            if (selectedCameraStreamItemId != null) {
                String finalSelectedCameraStreamItemId = selectedCameraStreamItemId;

                // The hub info supplies the uuid that the preview request needs together with the
                // stream item id.
                unitNmaDataSource.observeHubInfo()
                        .flatMap(unitNmaInfo -> new GetCameraPreview(finalSelectedCameraStreamItemId, unitNmaInfo.getUuid()).getPreview())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBody -> {
                            byte[] bytesImage = getBytes(pluginId, responseBody.byteStream());
                            if (cachedImage != null) {
                                cachedImage.imageCached(pluginId, bytesImage);
                            }
                            inProgressRequestIds.remove(pluginId);

                            // Called without a null check, so setPreviewReceivedListener must be
                            // called before any newer-firmware preview arrives.
                            previewReceivedListener.onPreviewReceived();
                        }, throwable -> {
                            throwable.printStackTrace();
                            inProgressRequestIds.remove(pluginId);
                        });

            } else {

                // With no stream item nothing is requested, so the id is released at once to let a
                // later startCache try again.
                timber.log.Timber.e("GetCameraSnapshotUseCase error: streamItemId not found");

                inProgressRequestIds.remove(pluginId);
            }

        } else {

            new GetCameraImage(String.valueOf(pluginId)).execute()
                    .map(inputStream -> getBytes(pluginId, inputStream))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bytesImage -> {
                        if (cachedImage != null) {
                            cachedImage.imageCached(pluginId, bytesImage);
                        }
                        // The id is released whether or not a cachedImage listener is set.
                        inProgressRequestIds.remove(pluginId);
                    }, error -> {
                        timber.log.Timber.e("GetCameraSnapshotUseCase error: %s", error.getMessage());

                        inProgressRequestIds.remove(pluginId);
                    });
        }
    }

    /**
     * Besides returning the bytes, this stores them in imageCache, so every successful fetch
     * refreshes the cache as a side effect.
     */
    private byte[] getBytes(String pluginId, InputStream inputStream) {
        try {
            // The stream is read until its end, so the whole image is collected.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataInputStream in = new DataInputStream(inputStream);
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            byte[] byteArray = buffer.toByteArray();
            addBytesCache(pluginId, byteArray);

            return byteArray;
        } catch (IOException e) {
            // Wrapping the IOException as unchecked lets it leave the Rx lambdas, which cannot
            // throw checked exceptions.
            throw new RuntimeException("Reading inputStream error: " + e.getMessage());
        }
    }

    public void setCachedImage(CachedImage cachedImage) {
        this.cachedImage = cachedImage;
    }

    public void setPreviewReceivedListener(PreviewReceivedListener previewReceivedListener) {
        this.previewReceivedListener = previewReceivedListener;
    }

    public synchronized void startCache(String pluginId) {
        // With nothing cached, a preview is fetched now and another is scheduled DELAY_MILLIS
        // later.
        if (imageCache.get(pluginId) == null) {
            if (inProgressRequestIds.contains(pluginId)) {
                return;
            }
            addBytesImage(pluginId);
            inProgressRequestIds.add(pluginId);
            startTimer(pluginId);
        } else {
            if(cachedImage !=null) {
                // Cached bytes are delivered immediately, even when stale, before any refresh is
                // considered.
                cachedImage.imageCached(pluginId,imageCache.get(pluginId).getBytes());
            }
            // For example, bytes cached at 0 ms and asked for at 50,000 ms give 45,000 <= 50,000,
            // so a refetch is scheduled for about 95,000 ms; no immediate fetch is made.
            if (imageCache.get(pluginId).getTimestamp() + DELAY_MILLIS <= System.currentTimeMillis()) {
                if (inProgressRequestIds.contains(pluginId)) {
                    return;
                }
                inProgressRequestIds.add(pluginId);
                startTimer(pluginId);
            }
        }
    }

    private void startTimer(String pluginId) {
        // Each call creates its own Timer; the task runs once on that timer's thread, and
        // addBytesImage is synchronized on this instance, like startCache.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                addBytesImage(pluginId);
            }
        }, DELAY_MILLIS);
    }

    //endregion
}
