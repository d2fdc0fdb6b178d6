/*
 * Fixed navigation menu layouts, each a singleton nested subclass holding a map from
 * NavigationItem to FeatureData. The outer constructor is private, so the three nested classes are
 * the only layouts. Each builds its map once in its constructor, which runs from its static
 * initializer when the class is first used. Callers read a layout through INSTANCE.getEntries()
 * and look items up by key; an item absent from a layout gets null from Map.get. Items present in
 * more than one layout map to the same resource id and entry id in each.
 */
package com.prilenia.util;

import com.lordemex.android.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class NavigationMenu {

    /**
     * Set once by a subclass constructor and returned as the same reference by every getEntries
     * call.
     */
    private final Map<NavigationItem, FeatureData> entries;

    /**
     * Private, so only the nested classes below can extend NavigationMenu.
     */
    private NavigationMenu(Map<NavigationItem, FeatureData>  entries) {
        this.entries = entries;
    }

    public final Map<NavigationItem, FeatureData> getEntries() {
        return this.entries;
    }

    /**
     * Eighteen-entry layout; only this one includes GEOFENCING, SECURITY, LOGS, FEEDBACK and
     * PIN_CODES, and it has no VOICE_ASSISTANTS, DOORBELL or any item from SMART_START onward.
     */
    public static final class NavigationMenuStandard extends NavigationMenu {

        public static final NavigationMenu.NavigationMenuStandard INSTANCE;

        private NavigationMenuStandard() {
            // All three dashboard variants share one resource id and entry id 0, so any of them
            // resolves to the same menu item; Kotlin's mapOf keeps pairs in the order given.
            super(MapsKt.mapOf(TuplesKt.to(NavigationItem.DASHBOARD_CUSTOM, new FeatureData(R.id.nav_item_dashboard, 0)),
                    TuplesKt.to(NavigationItem.DASHBOARD_LEGACY, new FeatureData(R.id.nav_item_dashboard, 0)),
                    TuplesKt.to(NavigationItem.DASHBOARD_PRO, new FeatureData(R.id.nav_item_dashboard, 0)),
                    TuplesKt.to(NavigationItem.DEVICES, new FeatureData(R.id.nav_item_devices, 1)),
                    TuplesKt.to(NavigationItem.CAMERAS, new FeatureData(R.id.nav_item_cameras, 2)),
                    TuplesKt.to(NavigationItem.GEOFENCING, new FeatureData(R.id.nav_item_geofences, 14)),
                    TuplesKt.to(NavigationItem.SCENES, new FeatureData(R.id.nav_item_scenes, 4)),
                    TuplesKt.to(NavigationItem.ADDITIONAL_SERVICES_ACCOUNT, new FeatureData(R.id.nav_item_my_account, 24)),
                    TuplesKt.to(NavigationItem.ADDITIONAL_SERVICES, new FeatureData(R.id.nav_item_services, 17)),
                    TuplesKt.to(NavigationItem.ROOMS, new FeatureData(R.id.nav_item_rooms, 9)),
                    TuplesKt.to(NavigationItem.LANGUAGES, new FeatureData(R.id.nav_item_languages, 10)),
                    TuplesKt.to(NavigationItem.SECURITY, new FeatureData(R.id.nav_item_security, 18)),
                    TuplesKt.to(NavigationItem.CUSTOMER_CARE, new FeatureData(R.id.nav_item_customer_care, 20)),
                    TuplesKt.to(NavigationItem.CONTROLLERS, new FeatureData(R.id.nav_item_locations, 8)),
                    TuplesKt.to(NavigationItem.LOGS, new FeatureData(R.id.nav_item_share_log_file, 15)),
                    TuplesKt.to(NavigationItem.FEEDBACK, new FeatureData(R.id.nav_item_feedback, 16)),
                    TuplesKt.to(NavigationItem.PIN_CODES, new FeatureData(R.id.nav_item_pin_code_manager, 26)),
                    TuplesKt.to(NavigationItem.ALERTS, new FeatureData(R.id.nav_item_alerts, 11))));
        }

        static {
            // Built eagerly in the static initializer, so INSTANCE is non-null once the class is
            // initialised and the map is created only once.
            NavigationMenu.NavigationMenuStandard instance = new NavigationMenu.NavigationMenuStandard();
            INSTANCE = instance;
        }
    }

    /**
     * Broadest layout: 29 pairs but 25 distinct keys, covering every NavigationItem except
     * GEOFENCING, SECURITY, LOGS, FEEDBACK and PIN_CODES.
     */
    public static final class NavigationMenuComplete extends NavigationMenu {

        public static final NavigationMenu.NavigationMenuComplete INSTANCE;

        private NavigationMenuComplete() {
            // mapOf takes the array as its vararg; for a key repeated in the array the later
            // pair's value is kept while iteration order follows the first appearance.
            super(MapsKt.mapOf(NavigationMenu.NavigationMenuComplete.createEntries()));
        }

        /**
         * VOICE_ASSISTANTS, LANGUAGES, CUSTOMER_CARE and CONTROLLERS each appear twice with equal
         * values, so the map holds one entry per key; changing only one copy affects the result
         * only if it is the later one.
         */
        private static final Pair[] createEntries() {
            return new Pair[]{
                    TuplesKt.to(NavigationItem.DASHBOARD_CUSTOM, new FeatureData(R.id.nav_item_dashboard, 0)),
                    TuplesKt.to(NavigationItem.DASHBOARD_LEGACY, new FeatureData(R.id.nav_item_dashboard, 0)),
                    TuplesKt.to(NavigationItem.DASHBOARD_PRO, new FeatureData(R.id.nav_item_dashboard, 0)),
                    TuplesKt.to(NavigationItem.VOICE_ASSISTANTS, new FeatureData(R.id.nav_item_voice_assistants, 29)),
                    TuplesKt.to(NavigationItem.LANGUAGES, new FeatureData(R.id.nav_item_languages, 10)),
                    TuplesKt.to(NavigationItem.CUSTOMER_CARE, new FeatureData(R.id.nav_item_customer_care, 20)),
                    TuplesKt.to(NavigationItem.CONTROLLERS, new FeatureData(R.id.nav_item_locations, 8)),
                    TuplesKt.to(NavigationItem.CAMERAS, new FeatureData(R.id.nav_item_cameras, 2)),
                    TuplesKt.to(NavigationItem.DOORBELL, new FeatureData(R.id.nav_item_doorbell, 3)),
                    TuplesKt.to(NavigationItem.DEVICES, new FeatureData(R.id.nav_item_devices, 1)),
                    TuplesKt.to(NavigationItem.SCENES, new FeatureData(R.id.nav_item_scenes, 4)),
                    TuplesKt.to(NavigationItem.ADDITIONAL_SERVICES_ACCOUNT, new FeatureData(R.id.nav_item_my_account, 24)),
                    TuplesKt.to(NavigationItem.ADDITIONAL_SERVICES, new FeatureData(R.id.nav_item_services, 17)),
                    TuplesKt.to(NavigationItem.VOICE_ASSISTANTS, new FeatureData(R.id.nav_item_voice_assistants, 29)),
                    TuplesKt.to(NavigationItem.ROOMS, new FeatureData(R.id.nav_item_rooms, 9)),
                    TuplesKt.to(NavigationItem.LANGUAGES, new FeatureData(R.id.nav_item_languages, 10)),
                    TuplesKt.to(NavigationItem.UNIT_SETTINGS, new FeatureData(R.id.nav_item_unit_settings, 27)),
                    TuplesKt.to(NavigationItem.LEARNING_MODE, new FeatureData(R.id.nav_item_learning_mode, 32)),
                    TuplesKt.to(NavigationItem.CUSTOMER_CARE, new FeatureData(R.id.nav_item_customer_care, 20)),
                    TuplesKt.to(NavigationItem.CONTROLLERS, new FeatureData(R.id.nav_item_locations, 8)),
                    TuplesKt.to(NavigationItem.ALERTS, new FeatureData(R.id.nav_item_alerts, 11)),
                    TuplesKt.to(NavigationItem.SMART_START, new FeatureData(R.id.nav_item_smart_start_list, 31)),
                    TuplesKt.to(NavigationItem.ZWAVE_SETTINGS, new FeatureData(R.id.nav_item_zwave_settings, 33)),
                    TuplesKt.to(NavigationItem.BATTERY_MANAGEMENT, new FeatureData(R.id.nav_item_battery_management, 34)),
                    TuplesKt.to(NavigationItem.ENERGY_MONITORING, new FeatureData(R.id.nav_item_energy_monitoring, 35)),
                    TuplesKt.to(NavigationItem.NOTIFICATIONS, new FeatureData(R.id.nav_item_notifications, 36)),
                    TuplesKt.to(NavigationItem.NETWORK, new FeatureData(R.id.nav_item_network_settings, 37)),
                    TuplesKt.to(NavigationItem.LUA_SCRIPTS, new FeatureData(R.id.nav_item_lua_scripts, 38)),
                    TuplesKt.to(NavigationItem.VIRTUAL_DEVICES, new FeatureData(R.id.nav_item_virtual_devices, 39))
            };
        }

        static {
            NavigationMenu.NavigationMenuComplete instance = new NavigationMenu.NavigationMenuComplete();
            INSTANCE = instance;
        }
    }

    public static final class NavigationMenuCompact extends NavigationMenu {

        public static final NavigationMenu.NavigationMenuCompact INSTANCE;

        private NavigationMenuCompact() {
            // Six-entry layout with only the custom dashboard variant, so DASHBOARD_LEGACY or
            // DASHBOARD_PRO looked up here returns null; the rest are voice assistants, scenes,
            // languages, customer care and controllers.
            super(MapsKt.mapOf(new Pair[]{TuplesKt.to(NavigationItem.DASHBOARD_CUSTOM, new FeatureData(R.id.nav_item_dashboard, 0)), TuplesKt.to(NavigationItem.VOICE_ASSISTANTS, new FeatureData(R.id.nav_item_voice_assistants, 29)), TuplesKt.to(NavigationItem.SCENES, new FeatureData(R.id.nav_item_scenes, 4)), TuplesKt.to(NavigationItem.LANGUAGES, new FeatureData(R.id.nav_item_languages, 10)), TuplesKt.to(NavigationItem.CUSTOMER_CARE, new FeatureData(R.id.nav_item_customer_care, 20)), TuplesKt.to(NavigationItem.CONTROLLERS, new FeatureData(R.id.nav_item_locations, 8))}));
        }

        static {
            // Same eager singleton pattern as the other two layouts.
            NavigationMenu.NavigationMenuCompact instance = new NavigationMenu.NavigationMenuCompact();
            INSTANCE = instance;
        }
    }
}
