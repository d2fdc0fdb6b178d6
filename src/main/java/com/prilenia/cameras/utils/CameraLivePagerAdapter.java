/*
 * Feeds a two-page pager for one camera. Page 0 is the live view; page 1 shows recordings, events
 * or a second live view, depending on the camera's capabilities. It keeps a map from position to
 * the currently instantiated fragment so callers can reach it, and removes entries when pages are
 * destroyed. Call setDeviceWithStaticData before page 1 is created when recordings or events are
 * supported, and setTopLayouts before live pages are instantiated.
 */
package com.prilenia.cameras.utils;

import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prilenia.cameras.components.CameraCapability;
import com.prilenia.cameras.fragments.CameraEventsFragment;
import com.prilenia.cameras.fragments.CameraLiveFragment;
import com.prilenia.cameras.fragments.CameraRecordsFragment;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class CameraLivePagerAdapter extends FragmentStatePagerAdapter {
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private LinearLayout topLayouts;
    private DeviceWithStaticData deviceWithStaticData;
    private CameraCapability cameraCapability;

    public CameraLivePagerAdapter(FragmentManager fm, CameraCapability capability) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fm, 1);
        this.cameraCapability = capability;
    }

    @Override
    public int getCount() {
        // Always two pages, whatever the capabilities.
        return 2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CameraLiveFragment.newInstance(cameraCapability);
            case 1:
                // The record list wins over the event list; when neither is supported, the second
                // page repeats the live fragment.
                if (cameraCapability.getSupportedCapabilities().get(CameraCapability.Capabilities.RECORD_LIST)) {
                    return CameraRecordsFragment.newInstance(deviceWithStaticData.getDevice().idPK);
                } else if (cameraCapability.getSupportedCapabilities().get(CameraCapability.Capabilities.EVENT_LIST)) {
                    return CameraEventsFragment.newInstance(deviceWithStaticData);
                } else {
                    return CameraLiveFragment.newInstance(cameraCapability);
                }
            default:
                return CameraLiveFragment.newInstance(cameraCapability);
        }
    }

    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position that is not currently instantiated.
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The superclass may return a restored fragment without calling getItem, so top layouts
        // are applied here rather than in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        if (fragment instanceof CameraLiveFragment) {
            CameraLiveFragment cameraLive = (CameraLiveFragment) fragment;
            cameraLive.setTopLayouts(topLayouts);
        }


        // Replaces any earlier entry at this position.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    public void setDeviceWithStaticData(DeviceWithStaticData device) {
        deviceWithStaticData = device;
    }

    public void setTopLayouts(LinearLayout topLayouts) {
        this.topLayouts = topLayouts;
    }
}
