package com.prilenia.util;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Feature;
import com.lordemex.data.ezlo.hub.nma.models.pojo.FeatureItem;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Features;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.CommonDeviceUtilsKt;

import g.a.p0.a_2;

import kotlin.i0.b_2;
import kotlin.i0.e.n_2;

public final class HubState {

    /**
     * Process-wide last values; getters return null until something is set.
     */
    private static a_2<NavigationMenu> connectionSubject = a_2.f();

    private static a_2<Feature> featureSubject = a_2.f();

    private HubState() {
    }

    @b_2
    public static void reset(){
        // Only an active subject is completed and replaced, so current subscribers get completion
        // and later callers see the fresh empty one.
        if (connectionSubject.i()) {
            connectionSubject.onComplete();
            connectionSubject = a_2.f();
        }
    }

    @b_2
    public static NavigationMenu currentConnection() {
        return connectionSubject.g();
    }

    @b_2
    public static a_2<NavigationMenu> connectionStream() {
        return connectionSubject;
    }

    @b_2
    public static void setConnection(NavigationMenu connectionType){
        n_2.e(connectionType, "connectionType");
        connectionSubject.onNext(connectionType);
    }

    @b_2
    public static void setFeatures(Feature features){
        n_2.e(features, "hubFeatures");
        featureSubject.onNext(features);
    }

    @b_2
    public static boolean isDisconnected(){
        return n_2.a(connectionSubject.g(), NavigationMenu.NavigationMenuComplete.INSTANCE);
    }

    /**
     * True when any entry of the current connection has the given menu resource id; false before
     * any connection is set.
     */
    @b_2
    public static boolean hasDevice(int drawableRes){
        NavigationMenu connection = connectionSubject.g();
        if (connection == null){
            return false;
        }

        FeatureData device = null;
        for (FeatureData item : connection.getEntries().values()){
            if (item.getMenuEntryResId() == drawableRes){
                device = item;
                break;
            }
        }

        return CommonDeviceUtilsKt.isNotNull(device);
    }

    @b_2
    public static boolean hasFeature(NavigationItem feature) {
        n_2.e(feature, "feature");

        NavigationMenu connection = connectionSubject.g();
        return FeatureChecks.hasFeature(connection, feature);
    }

    @b_2
    public static boolean isLocalConnection(){
        return n_2.a(connectionSubject.g(), NavigationMenu.NavigationMenuCompact.INSTANCE);
    }

    @b_2
    public static boolean isRemoteConnection(){
        return n_2.a(connectionSubject.g(), NavigationMenu.NavigationMenuStandard.INSTANCE);
    }

    /**
     * False unless features were set and local_mode is present and on.
     */
    @b_2
    public static boolean isLocalModeOn(){
        boolean isOn = false;
        Feature features = featureSubject.g();

        if (features != null) {
            Features hubFeatures = features.getFeatures();
            if (hubFeatures != null) {
                FeatureItem localMode = hubFeatures.getLocal_mode();
                if (localMode != null) {
                    isOn = localMode.isFeatureOn();
                }
            }
        }

        return isOn;
    }
}
