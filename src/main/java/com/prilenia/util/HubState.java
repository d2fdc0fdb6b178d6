/*
 * Process-wide holder for the current hub connection, a NavigationMenu, and for the hub features.
 * Each is kept in a static BehaviorSubject, so readers can take the latest value through getValue
 * or watch it through connectionStream. The kind of connection is decided by comparing the held
 * value with singleton NavigationMenu instances: Complete means disconnected, Compact means local
 * and Standard means remote. Before any setConnection, or after a reset, currentConnection returns
 * null and every connection check returns false.
 */
package com.prilenia.util;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Feature;
import com.lordemex.data.ezlo.hub.nma.models.pojo.FeatureItem;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Features;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.CommonDeviceUtilsKt;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class HubState {

    /**
     * Replaced by reset, so a subject obtained earlier from connectionStream completes and gets no
     * new values.
     */
    private static BehaviorSubject<NavigationMenu> connectionSubject = BehaviorSubject.create();

    private static BehaviorSubject<Feature> featureSubject = BehaviorSubject.create();

    private HubState() {
    }

    @JvmStatic
    public static void reset(){
        // Does nothing while no connection has been set. The feature subject is never reset.
        if (connectionSubject.hasValue()) {
            connectionSubject.onComplete();
            // The fresh subject holds no value until the next setConnection.
            connectionSubject = BehaviorSubject.create();
        }
    }

    @JvmStatic
    public static NavigationMenu currentConnection() {
        return connectionSubject.getValue();
    }

    @JvmStatic
    public static BehaviorSubject<NavigationMenu> connectionStream() {
        // Returns whichever subject instance is current. After a reset this is a different object,
        // so callers need to fetch it again.
        return connectionSubject;
    }

    @JvmStatic
    public static void setConnection(NavigationMenu connectionType){
        // Rejects null with an exception before anything is emitted.
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        connectionSubject.onNext(connectionType);
    }

    @JvmStatic
    public static void setFeatures(Feature features){
        Intrinsics.checkNotNullParameter(features, "hubFeatures");
        featureSubject.onNext(features);
    }

    @JvmStatic
    public static boolean isDisconnected(){
        return Intrinsics.areEqual(connectionSubject.getValue(), NavigationMenu.NavigationMenuComplete.INSTANCE);
    }

    @JvmStatic
    public static boolean hasDevice(int drawableRes){
        NavigationMenu connection = connectionSubject.getValue();
        if (connection == null){
            return false;
        }

        FeatureData device = null;
        // A linear scan over the menu's entry values that stops at the first entry whose menu
        // resource id matches.
        for (FeatureData item : connection.getEntries().values()){
            if (item.getMenuEntryResId() == drawableRes){
                device = item;
                break;
            }
        }

        return CommonDeviceUtilsKt.isNotNull(device);
    }

    @JvmStatic
    public static boolean hasFeature(NavigationItem feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");

        NavigationMenu connection = connectionSubject.getValue();
        // A null connection is passed on, and FeatureChecks reports false for it.
        return FeatureChecks.hasFeature(connection, feature);
    }

    @JvmStatic
    public static boolean isLocalConnection(){
        return Intrinsics.areEqual(connectionSubject.getValue(), NavigationMenu.NavigationMenuCompact.INSTANCE);
    }

    @JvmStatic
    public static boolean isRemoteConnection(){
        return Intrinsics.areEqual(connectionSubject.getValue(), NavigationMenu.NavigationMenuStandard.INSTANCE);
    }

    @JvmStatic
    public static boolean isLocalModeOn(){
        boolean isOn = false;
        Feature features = featureSubject.getValue();

        // A missing feature object, missing features or missing local_mode entry all count as off.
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
