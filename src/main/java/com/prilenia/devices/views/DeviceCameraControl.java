/*
 * Shows a camera tile with a still image, play, record and snapshot buttons, and a
 * firmware-upgrade label, all driven by a DeviceCameraComponent. setupValues binds the component
 * and asks ImageBytesManager to load the device's image. The manager reports back through
 * imageFetched, which decodes the bytes and posts them for display when the picture has changed.
 * The play button opens either the doorbell live screen or the streaming screen, depending on
 * subcategory and feature flags. setupValues must run after inflation and before any image
 * arrives, since imageFetched reads the component without a null check.
 */
package com.prilenia.devices.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prilenia.cameras.activities.CameraStreamingActivity;
import com.prilenia.cameras.components.CameraMapImages;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity;
import com.prilenia.cameras.interfaces.FetchImage;
import com.prilenia.cameras.utils.ImageBytesManager;
import com.prilenia.core.DeviceImageHelper;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.devicegroups.CameraEventMapper;
import com.prilenia.devices.components.DeviceButtonCameraComponent;
import com.prilenia.devices.components.DeviceCameraComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import java.util.List;

import timber.log.Timber;

public class DeviceCameraControl extends LinearLayout implements FetchImage {

    /**
     * Created with this view as its FetchImage callback, so fetched bytes arrive in imageFetched.
     */
    private final ImageBytesManager imageBytesManager;
    /**
     * Bitmap from the last accepted fetch; imageFetched compares against it to skip redrawing an
     * unchanged image.
     */
    private Bitmap lastBitmap;

    protected DeviceCameraComponent cameraComponent;

    protected ImageView cameraImageView;

    protected CameraButtonView recordButton;
    protected CameraButtonView snapshotButton;
    protected TextView firmwareUpgradeLabel;

    public DeviceCameraControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageBytesManager = new ImageBytesManager(this);
    }

    protected ImageButton cameraPlayButton;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Detaching clears the image cached on the CameraMapImages singleton.
        CameraMapImages.getInstance().setCachedImage(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void showImage(byte[] imageBytes, Bitmap newBitmap){
        // The helper receives the previous bitmap before lastBitmap is replaced; the new bitmap is
        // then stored for the next comparison in imageFetched.
        DeviceImageHelper.setCameraImageBytes(Injection.provideContext(),imageBytes,cameraImageView,lastBitmap,R.drawable.camera_no_connection);
        lastBitmap = newBitmap;
    }

    protected void findViews() {
            cameraImageView = findViewById(R.id.cameraImageView);
            cameraPlayButton = findViewById(R.id.cameraPlayButton);
            recordButton = findViewById(R.id.cameraRecordButton);
            snapshotButton = findViewById(R.id.cameraSnapshotButton);
            firmwareUpgradeLabel = findViewById(R.id.label_camera_firmware_upgrading);

            if(cameraPlayButton != null) {
                // Without the permission the play button is dimmed to 40% and disabled with no
                // click handler, so taps never reach onPlayClicked.
                if(PermissionChecker.allowAlwaysB()) {
                    cameraPlayButton.setAlpha(1.0f);
                    cameraPlayButton.setEnabled(true);
                    cameraPlayButton.setOnClickListener(this::onPlayClicked);
                } else {
                    cameraPlayButton.setAlpha(.4f);
                    cameraPlayButton.setEnabled(false);
                }
            }
    }

    public void updateFirmwareUpgradeVisibility(){
        String firmwareUpgradeStatus = "";
        // The status is read from the FirmwareUpgradeInProgress variable of the EzvizCamera1
        // service. A missing device, service or variable leaves it empty, which hides the label,
        // and only "1" shows it.
        if (cameraComponent.deviceWithStaticData != null && cameraComponent.deviceWithStaticData.getDevice().states.containsKey("urn:micasaverde-com:serviceId:EzvizCamera1") &&
                cameraComponent.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1").containsKey("FirmwareUpgradeInProgress")) {
            firmwareUpgradeStatus = cameraComponent.deviceWithStaticData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1").get("FirmwareUpgradeInProgress").value;
        }

        if (firmwareUpgradeStatus.equalsIgnoreCase("1")) {
            firmwareUpgradeLabel.setVisibility(VISIBLE);
        }else{
            firmwareUpgradeLabel.setVisibility(GONE);
        }
    }

    /**
     * A null component hides the whole control. A non-null one must carry a camera component with
     * a device, whose idPK starts the image load.
     */
    public void setupValues(DeviceCameraComponent component) {
        this.cameraComponent = component;

        //reset
        recordButton.setVisibility(GONE);
        snapshotButton.setVisibility(GONE);

        if (this.cameraComponent!=null) {
            setVisibility(VISIBLE);
            imageBytesManager.loadImage(cameraComponent.getCameraComponent().getDevice().idPK);

            List<DeviceControlComponent> componentList = this.cameraComponent.getControlsList();
            for (DeviceControlComponent controlComponent : componentList) {
                if (controlComponent instanceof DeviceButtonCameraComponent) {
                    DeviceButtonCameraComponent buttonComponent = (DeviceButtonCameraComponent) controlComponent;
                    // Control codes are compared ignoring case. camera_record_20_sec_video binds
                    // the record button, camera_take_snapshot binds the snapshot button, and any
                    // other code is ignored.
                    if ((buttonComponent.getDeviceControlState()!=null)&&(buttonComponent.getDeviceControlState().controlCode!=null)&&(buttonComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_record_20_sec_video"))) {
                        recordButton.bindComponent(buttonComponent, false);
                        recordButton.setVisibility(VISIBLE);
                    } else {
                        // A null control state is skipped, as in the record check.
                        if ((buttonComponent.getDeviceControlState()!=null)&&(buttonComponent.getDeviceControlState().controlCode != null)&&(buttonComponent.getDeviceControlState().controlCode.equalsIgnoreCase("camera_take_snapshot"))) {
                            snapshotButton.bindComponent(buttonComponent, false);
                            snapshotButton.setVisibility(VISIBLE);
                        }
                    }
                }
            }

            // A true result from areCameraButtonsEnabled disables both buttons and dims them to
            // 40%, while false enables them at full opacity.
            if (CameraEventMapper.areCameraButtonsEnabled(this.cameraComponent.getCameraComponent(), getContext())) {
                recordButton.setEnabled(false);
                snapshotButton.setEnabled(false);

                recordButton.setAlpha(0.4f);
                snapshotButton.setAlpha(0.4f);
            } else {
                recordButton.setEnabled(true);
                snapshotButton.setEnabled(true);

                recordButton.setAlpha(1.0f);
                snapshotButton.setAlpha(1.0f);
            }

            // A component with an action hides play and the firmware label; otherwise play is
            // shown and the label follows the firmware state.
            if (this.cameraComponent.getAction() != null) {
                cameraPlayButton.setVisibility(GONE);
                firmwareUpgradeLabel.setVisibility(GONE);
            } else {
                cameraPlayButton.setVisibility(VISIBLE);
                updateFirmwareUpgradeVisibility();
            }
        } else{
            setVisibility(GONE);
        }
    }

    private void onPlayClicked(View btn) {
        // The tap does anything only when device data exists and the context is a
        // FragmentActivity, which is needed to start the activity.
        if (cameraComponent.deviceWithStaticData != null &&
                getContext() instanceof FragmentActivity) {

            Intent intent;
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            // Subcategory 3 always opens the doorbell live screen. Other cameras open it only when
            // any of the three feature flags is set, and otherwise get CameraStreamingActivity
            // with the device id and false.
            if (cameraComponent.deviceWithStaticData.getDevice().subcategoryNum == 3) {
                //DOORBELL
                intent = DoorbellLiveActivity.Companion.newIntent(fragmentActivity,
                        cameraComponent.deviceWithStaticData, null, null);
            } else {
                if (FeatureFlags.isLiveStreamingEnabled() || FeatureFlags.isDoorbellLiveEnabled() || FeatureFlags.isLiveViewDefault()) {
                    intent = DoorbellLiveActivity.Companion.newIntent(fragmentActivity,
                            cameraComponent.deviceWithStaticData, null, null);
                } else {
                    intent = CameraStreamingActivity.getIntent(fragmentActivity,
                            cameraComponent.deviceWithStaticData.getDevice().idPK, false);
                }
            }

            fragmentActivity.startActivity(intent);
        }


    }

    @Override
    public void imageFetched(String id, byte[] imageBytes) {
        // Results whose id differs from the bound device's idPK are dropped.
        if(cameraComponent.getCameraComponent().getDevice().idPK.equals(id)){
            Bitmap newBitmap = null;
            if (imageBytes != null) {
                try {
                    // Both catch blocks log and leave newBitmap null, as does skipping decoding
                    // when imageBytes is null.
                    newBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                }catch (IllegalArgumentException illegal){
                    Timber.e(illegal,"Could not decode camera streaming bitmap!");
                }catch (Exception e){
                    Timber.e(e,"Could not decode camera streaming bitmap!");
                }
            }

            // Null bitmaps, and bitmaps CollectionUtils.areEqual finds equal to lastBitmap, are
            // not redrawn. The draw is posted through runOnUiThread, which requires the view's
            // context to be an Activity.
            if (!CollectionUtils.areEqual(newBitmap, lastBitmap) && newBitmap != null) {
                // The copy exists because the lambda can capture only an effectively final
                // variable, and newBitmap is reassigned above.
                Bitmap finalNewBitmap = newBitmap;
                ((Activity)getContext()).runOnUiThread(() -> showImage(imageBytes,finalNewBitmap));
            }
        }
    }
}
