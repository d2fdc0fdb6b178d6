/*
 * Backs a list of camera components and hands all row inflation and binding to a
 * CameraLayoutManager, passing along the container height and the adapter itself. The list, height
 * and camera-active flag are set from outside, and none of these setters redraws the views.
 */
package com.prilenia.cameras.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilenia.cameras.utils.CameraLayoutManager;
import com.prilenia.devices.components.DeviceCameraComponent;

import java.util.ArrayList;
import java.util.Collection;

public class CamerasAdapter extends BaseAdapter {

    /**
     * Final and owned here; setCamerasList copies into it rather than keeping the caller's
     * collection.
     */
    private final ArrayList<DeviceCameraComponent> camerasList = new ArrayList<>(0);

    private int heightContainer;

    private CameraLayoutManager cameraLayoutManager = new CameraLayoutManager();

    @Override
    public int getCount() {
        return camerasList.size();
    }

    @Override
    public Object getItem(int position) {
        return camerasList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceCameraComponent camera = camerasList.get(position);

        if (convertView == null) {
            convertView = cameraLayoutManager.createItemLayout(parent);
        }

        cameraLayoutManager.setupValues(convertView, camera, heightContainer, this);

        return convertView;
    }


    /**
     * A null collection leaves the list empty; no notification is sent, so the caller triggers the
     * redraw.
     */
    public void setCamerasList(Collection<DeviceCameraComponent> camerasList) {
        this.camerasList.clear();
        if (camerasList != null) {
            this.camerasList.addAll(camerasList);
        }
    }

    /**
     * Only rows bound after this call use the new height.
     */
    public void setHeightContainer(int heightContainer) {
        this.heightContainer = heightContainer;
    }

    public void setIsCameraActive(Boolean isStaticRefreshAllowed) {
        cameraLayoutManager.setIsCameraActive(isStaticRefreshAllowed);
    }
}
