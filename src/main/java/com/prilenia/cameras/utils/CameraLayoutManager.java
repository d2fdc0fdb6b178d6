/*
 * Binds one camera list item: it inflates the layout, sets the name, image height and
 * firmware-upgrade label, and opens a live view on tap. It owns an ImageBytesManager that reports
 * back through two callbacks: imageFetched draws the bytes into the current image view, and
 * onCameraItemUpdated asks the adapter to redraw every item. setupValues must run before either
 * callback fires, because both use the component and adapter it stores. isCameraActive blocks
 * repeat taps until setIsCameraActive(false) resets it.
 */
package com.prilenia.cameras.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.activities.CameraStreamingActivity;
import com.prilenia.cameras.adapters.CamerasAdapter;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity;
import com.prilenia.cameras.interfaces.CameraItemUpdatedListener;
import com.prilenia.cameras.interfaces.FetchImage;
import com.prilenia.core.DeviceImageHelper;
import com.prilenia.devices.components.DeviceCameraComponent;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

public class CameraLayoutManager implements FetchImage, CameraItemUpdatedListener {
    private ImageView cameraImageView;
    private DeviceCameraComponent cameraComponent;
    private LayoutInflater inflater;
    private CamerasAdapter adapter;
    /**
     * The first tap sets this to true so that a second tap cannot start another activity; only
     * setIsCameraActive clears it.
     */
    private Boolean isCameraActive = false;
    /**
     * Passes this object as the FetchImage receiver, so cached images for any requested camera
     * come back to imageFetched.
     */
    private final ImageBytesManager bytesManager = new ImageBytesManager(this);


    public CameraLayoutManager() {
        // Also registers for preview updates, which arrive at onCameraItemUpdated.
        bytesManager.setCameraItemUpdatedListener(this);
    }


    @Override
    public void imageFetched(String cameraId, byte[] bytesImage) {
        // The id check drops images for a different camera, for example when this manager was
        // rebound to another item before an earlier load finished. cameraComponent must be
        // non-null when this runs.
        if (cameraComponent.getCameraComponent().getDevice().idPK.equals(cameraId) && cameraImageView != null) {
            DeviceImageHelper.loadCameraImage(HomeAutomationApplication.instance, bytesImage, cameraImageView);
        }
    }

    /**
     * Rebinding overwrites the stored view, component and adapter, so later callbacks reach only
     * the newest item.
     */
    public void setupValues(View itemView, DeviceCameraComponent cameraComponent, final int imageHeight, CamerasAdapter adapter) {
        this.adapter = adapter;
        TextView cameraNameView = itemView.findViewById(R.id.cameraNameView);
        cameraImageView = itemView.findViewById(R.id.cameraImageView);
        TextView alerView = itemView.findViewById(R.id.label_camera_firmware_upgrading);
        ViewGroup.LayoutParams layoutParams = cameraImageView.getLayoutParams();
        // The height is written into the existing params object and takes effect on the next
        // layout pass.
        layoutParams.height = imageHeight;
        this.cameraComponent = cameraComponent;
        if (cameraComponent != null) {
            // Starts loading the image; the result arrives later through imageFetched.
            bytesManager.loadImage(cameraComponent.getCameraComponent().getDevice().idPK);
            cameraNameView.setText(cameraComponent.getCameraComponent().getDevice().name);
        }
        // The label shows only when the device has the EzvizCamera1 service state and its
        // FirmwareUpgradeInProgress value equals "1", ignoring case; if any level is missing, the
        // label is hidden.
        if (cameraComponent != null && cameraComponent.deviceWithStaticData != null && cameraComponent.deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:EzvizCamera1") && cameraComponent.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1").containsKey("FirmwareUpgradeInProgress")) {
            String firmwareUpgradeInProgress = cameraComponent != null ? cameraComponent.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1").get("FirmwareUpgradeInProgress").value : "";
            if (firmwareUpgradeInProgress.equalsIgnoreCase("1")) {
                alerView.setVisibility(View.VISIBLE);
            } else {
                alerView.setVisibility(View.GONE);
            }
        } else {
            alerView.setVisibility(View.GONE);
        }
        cameraImageView.setOnClickListener(view -> {
            final Context context = view.getContext();
            // Here cameraComponent is the argument captured when the listener was set, not the
            // field.
            if (!isCameraActive && context != null && cameraComponent.deviceWithStaticData != null) {
                isCameraActive = true;
                // Subcategory 3 opens the doorbell live screen. The same screen is used when any
                // of the three feature-flag modes is on; otherwise the generic streaming screen
                // opens, keyed by device id.
                if (cameraComponent.deviceWithStaticData.getDevice().subcategoryNum == 3) {
                    context.startActivity(DoorbellLiveActivity.Companion.newIntent(context, cameraComponent.deviceWithStaticData, null, null));
                } else if (FeatureFlags.isAltCameraMode() || FeatureFlags.isRemoteMode() || FeatureFlags.isLocalMode()) {
                    context.startActivity(DoorbellLiveActivity.Companion.newIntent(context, cameraComponent.deviceWithStaticData, null, null));
                } else {
                    context.startActivity(CameraStreamingActivity.getIntent(context, cameraComponent.deviceWithStaticData.getDevice().idPK, false));
                }
            }
        });
    }

    public View createItemLayout(ViewGroup viewGroup) {
        // The inflater is created once from the first parent's context and then reused.
        if (inflater == null)
            inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the parent list attaches the view itself.
        return inflater.inflate(R.layout.camera_item, viewGroup, false);
    }

    public void setIsCameraActive(Boolean isCameraActive) {
        this.isCameraActive = isCameraActive;
    }

    @Override
    public void onCameraItemUpdated() {
        // Redraws every item in the adapter, not only this one.
        adapter.notifyDataSetChanged();
    }
}
