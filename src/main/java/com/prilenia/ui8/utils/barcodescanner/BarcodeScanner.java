package com.prilenia.ui8.utils.barcodescanner;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads barcodes from the camera preview of a screen. Once started (with the camera permission
 * granted) it reads the preview's frame every {@link #SCAN_INTERVAL_MS} while its owner is resumed,
 * outlines the first code it decodes on the overlay and hands that code's text to the listener;
 * then it waits until {@link #restart()} before reading again.
 */
public class BarcodeScanner implements LifecycleEventObserver {
    static final long SCAN_INTERVAL_MS = 300;

    private final Application application;
    private final LifecycleOwner lifecycleOwner;
    private final BarcodeScanListener listener;
    private final PreviewView previewView;
    private final GraphicOverlay graphicOverlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Runnable readFrame = this::readFrame;

    private boolean cameraStarted;
    private boolean codeDelivered;

    /**
     * Frames are read only while {@code lifecycleOwner} is resumed. The context and the view-model
     * store owner are the screen's; frames here come from the preview view, so neither is kept.
     */
    public BarcodeScanner(Application application, Context context, LifecycleOwner lifecycleOwner,
                          ViewModelStoreOwner viewModelStoreOwner, BarcodeScanListener listener,
                          PreviewView previewView, GraphicOverlay graphicOverlay) {
        this.application = application;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
        this.previewView = previewView;
        this.graphicOverlay = graphicOverlay;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /** Starts the camera when the camera permission is granted; otherwise does nothing. */
    public void start() {
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    /** Starts reading frames (the caller has the camera permission). */
    public void startCamera() {
        cameraStarted = true;
        scheduleRead();
    }

    /** Forgets the code read last and reads again. */
    public void restart() {
        codeDelivered = false;
        graphicOverlay.clear();
        if (cameraStarted) {
            scheduleRead();
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (cameraStarted) {
                scheduleRead();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacks(readFrame);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(readFrame);
            cameraStarted = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    private void scheduleRead() {
        handler.removeCallbacks(readFrame);
        if (!codeDelivered
                && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            handler.postDelayed(readFrame, SCAN_INTERVAL_MS);
        }
    }

    private void readFrame() {
        Bitmap frame = previewView.getBitmap();
        Result result = frame == null ? null : decode(frame);
        if (result == null) {
            scheduleRead();
            return;
        }
        codeDelivered = true;
        graphicOverlay.showCode(boundsOnOverlay(result.getResultPoints(), frame));
        listener.onBarcodeScanned(result.getText());
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The box around the code's points, scaled from the frame to the overlay. */
    private RectF boundsOnOverlay(ResultPoint[] points, Bitmap frame) {
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        float scaleX = graphicOverlay.getWidth() / (float) frame.getWidth();
        float scaleY = graphicOverlay.getHeight() / (float) frame.getHeight();
        RectF bounds = new RectF(left * scaleX, top * scaleY, right * scaleX, bottom * scaleY);
        return bounds;
    }
}
