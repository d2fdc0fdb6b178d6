/*
 * Wraps an inflated camera control view and its required children in one holder of typed, final
 * references. The static bind method is the only way to build it. It casts the given view to
 * DeviceCameraControl, then finds each child by resource ID in a fixed order. It either returns a
 * fully filled holder or throws, so callers never get a holder with a null child.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.devices.views.DeviceCameraControl;
import com.prilenia.devices.views.LiveCameraButton;
import com.lordemex.android.R;

public final class CameraControlBinding {
   /**
    * Same object as cameraControl, because bind passes the one root view for both.
    */
   private final DeviceCameraControl rootControl;
   public final FrameLayout cameraActionsLayout;
   public final DeviceCameraControl cameraControl;
   public final ImageView cameraImageView;
   public final ImageButton cameraPlayButton;
   public final LiveCameraButton cameraRecordButton;
   public final LiveCameraButton cameraSnapshotButton;
   public final TextView firmwareUpgradingLabel;

   private CameraControlBinding(DeviceCameraControl rootControl, FrameLayout cameraActionsLayout, DeviceCameraControl cameraControl, ImageView cameraImageView, ImageButton cameraPlayButton, LiveCameraButton cameraRecordButton, LiveCameraButton cameraSnapshotButton, TextView firmwareUpgradingLabel) {
      this.rootControl = rootControl;
      this.cameraActionsLayout = cameraActionsLayout;
      this.cameraControl = cameraControl;
      this.cameraImageView = cameraImageView;
      this.cameraPlayButton = cameraPlayButton;
      this.cameraRecordButton = cameraRecordButton;
      this.cameraSnapshotButton = cameraSnapshotButton;
      this.firmwareUpgradingLabel = firmwareUpgradingLabel;
   }

   /**
    * Preconditions: view must be a DeviceCameraControl and must contain all six child IDs. Lookups
    * run in a fixed order, and the first null ends the chain and falls through to the throw.
    */
   public static CameraControlBinding bind(View view) {
      // id always holds the ID currently being looked up, so after a failed lookup it names the
      // missing view. For example, if the play button is absent, id ends as R.id.cameraPlayButton
      // and the message carries that resource name.
      int id = R.id.cameraActionsLayout;
      FrameLayout actionsLayout = (FrameLayout)view.findViewById(R.id.cameraActionsLayout);
      if (actionsLayout != null) {
         // The cast sits inside the first check, so a view lacking cameraActionsLayout fails with
         // the missing-view exception before any cast is tried.
         DeviceCameraControl control = (DeviceCameraControl)view;
         id = R.id.cameraImageView;
         ImageView imageView = (ImageView)view.findViewById(R.id.cameraImageView);
         if (imageView != null) {
            id = R.id.cameraPlayButton;
            ImageButton playButton = (ImageButton)view.findViewById(R.id.cameraPlayButton);
            if (playButton != null) {
               id = R.id.cameraRecordButton;
               LiveCameraButton recordButton = (LiveCameraButton)view.findViewById(R.id.cameraRecordButton);
               if (recordButton != null) {
                  id = R.id.cameraSnapshotButton;
                  LiveCameraButton snapshotButton = (LiveCameraButton)view.findViewById(R.id.cameraSnapshotButton);
                  if (snapshotButton != null) {
                     id = R.id.label_camera_firmware_upgrading;
                     TextView upgradingLabel = (TextView)view.findViewById(R.id.label_camera_firmware_upgrading);
                     if (upgradingLabel != null) {
                        // control is passed twice and fills both rootControl and cameraControl.
                        return new CameraControlBinding(control, actionsLayout, control, imageView, playButton, recordButton, snapshotButton, upgradingLabel);
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the lookups returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
