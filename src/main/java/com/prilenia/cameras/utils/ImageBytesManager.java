/*
 * Requests a camera preview image from the shared CameraMapImages instance and passes the results
 * on. loadImage registers this object as both the cached-image listener and the preview listener
 * on that instance, then starts caching for the device. Cached bytes go to the FetchImage
 * receiver, and preview events go to the item-updated listener.
 */
package com.prilenia.cameras.utils;

import com.prilenia.cameras.components.CameraMapImages;
import com.prilenia.cameras.interfaces.CachedImage;
import com.prilenia.cameras.interfaces.CameraItemUpdatedListener;
import com.prilenia.cameras.interfaces.FetchImage;
import com.prilenia.cameras.interfaces.PreviewReceivedListener;

public class ImageBytesManager implements CachedImage, PreviewReceivedListener {
    private FetchImage fetchImage;
    /**
     * Obtained through getInstance; this is the instance that every loadImage call registers on.
     */
    private final CameraMapImages cameraMapImages = CameraMapImages.getInstance();
    private CameraItemUpdatedListener cameraItemUpdatedListener;


    public ImageBytesManager(FetchImage fetchImage) {
        this.fetchImage = fetchImage;
    }

    public ImageBytesManager() {

    }

    @Override
    public void imageCached(String cameraId, byte[] bytesImage) {
        // With the no-argument constructor and no call to the two-argument loadImage, the receiver
        // stays null and cached images are dropped.
        if (fetchImage != null)
            fetchImage.imageFetched(cameraId, bytesImage);
    }

    /**
     * Swaps the receiver before loading. It is synchronized with the other overload so that
     * receiver changes and listener registration on this object do not interleave between threads.
     */
    public synchronized void loadImage(String deviceId, FetchImage fetchImage) {
        this.fetchImage = fetchImage;
        loadImage(deviceId);
    }


    public synchronized void loadImage(String deviceId) {
        cameraMapImages.setCachedImage(this);
        cameraMapImages.setPreviewReceivedListener(this);
        cameraMapImages.startCache(deviceId);
    }

    @Override
    public void onPreviewReceived() {
        if (cameraItemUpdatedListener!=null)
            cameraItemUpdatedListener.onCameraItemUpdated();
    }

    public void setCameraItemUpdatedListener(CameraItemUpdatedListener cameraItemUpdatedListener){
        this.cameraItemUpdatedListener = cameraItemUpdatedListener;
    }

}
