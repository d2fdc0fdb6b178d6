/*
 * Packages screen transitions as command objects that a caller runs against an AppCompatActivity.
 * ActivityAction variants work on the activity directly: they start or finish activities, open the
 * location permission screen for a result, or open web pages in a Custom Tab styled with the app's
 * toolbar colour and slide animations. NavControllerAction variants go through the Jetpack
 * NavController found on the nav_host_fragment view. Both families get the Application and resolve
 * strings through NavCommandDefaults, which reads the application singleton rather than the
 * activity passed to execute.
 */
package com.prilenia.ui8.navigation;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsIntent.Builder;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionActivity;
import com.lordemex.android.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface NavCommand {

    void execute(AppCompatActivity activity);

    /**
     * Supplies the Application used for resource lookups, and both abstract bases route it to
     * NavCommandDefaults.
     */
    Application getAppContext();

    /**
     * Commands that act on the activity itself rather than on a NavController. getString here
     * resolves strings through the application context, which is how OpenHelpUrlAction reads its
     * help URLs.
     */
    public abstract class ActivityAction implements NavCommand {

        public static final Companion Companion = new Companion(null);

        public static final class StartActivityAction extends ActivityAction {

            /**
             * execute adds each entry to the Intent with addFlags, so several flags combine
             * bitwise. A null list adds no flags.
             */
            private final List<Integer> flags;
            private final Bundle extras;
            private final Class<?> activityClass;

            public StartActivityAction(Class<?> activityClass, Bundle extras, List<Integer> flags) {
                this.activityClass = activityClass;
                this.extras = extras;
                this.flags = flags;

            }

            public StartActivityAction(Class<?> activityClass) {
                this(activityClass, null, null);
            }

            @Override
            public void execute(AppCompatActivity activity) {
                Intent intent = new Intent(activity, activityClass);
                Bundle extrasBundle = extras;
                // putExtras merges the bundle into the Intent, and a null bundle leaves the Intent
                // without extras.
                if(extrasBundle != null) {
                    intent.putExtras(extrasBundle);
                }
                List<Integer> flagsList = flags;
                if(flagsList != null) {
                    Iterator<Integer> flagsIterator = flagsList.iterator();
                    while(flagsIterator.hasNext()) {
                        int flag = flagsIterator.next();
                        intent.addFlags(flag);
                    }
                }
                if(activity != null) {
                    activity.startActivity(intent);
                }
            }

            /**
             * Default-argument bridge: bit 2 of mask drops extras and bit 4 drops flags, so mask 6
             * starts activityClass with neither. activityClass is always taken as given.
             */
            public StartActivityAction(Class activityClass, Bundle extras, List flags, int mask, DefaultConstructorMarker marker) {
                this(activityClass, (mask & 2) != 0 ? null : extras, (mask & 4) != 0 ? null : flags);
            }
        }

        public static final class FinishActivityAction extends ActivityAction {

            @Override
            public void execute(AppCompatActivity activity) {
                if(activity != null) {
                    activity.finish();
                }

                // The activity is finished first. Then, for AddControllerActivity only, the close
                // animation becomes a left-to-right slide when the hasBottomNavigation boolean
                // resource is true for the current configuration. A null Resources counts as
                // false.
                if(activity instanceof AddControllerActivity) {
                    Resources activityResources = ((AddControllerActivity) activity).getResources();
                    boolean hasBottomNavigation = activityResources == null ? false : activityResources.getBoolean(R.bool.hasBottomNavigation);
                    if (hasBottomNavigation) {
                        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                    }
                }
            }
        }

        public static final class ControllersListAction extends ActivityAction {

            @Override
            public void execute(AppCompatActivity activity) {
                if(activity != null) {
                    activity.startActivity(ControllersListActivity.newIntent(activity));
                }
            }
        }

        public static final class LocationPermissionAction extends ActivityAction {

            @Override
            public void execute(AppCompatActivity activity) {
                if(activity != null) {
                    // Started for a result with request code 1, so the answer reaches the starting
                    // activity's onActivityResult under that code.
                    activity.startActivityForResult(AllowLocationPermissionActivity.createIntent(activity), 1);
                }
            }
        }

        public static final class OpenHelpUrlAction extends ActivityAction {

            private final WirelessConnectionSubtype target;

            public final WirelessConnectionSubtype getTarget() {
                return target;
            }

            public OpenHelpUrlAction(WirelessConnectionSubtype target) {
                this.target = target;
            }

            @Override
            public void execute(AppCompatActivity activity) {

                if (activity != null) {
                    // The toolbar colour comes from the text_light_selector_ui8 colour resource.
                    // Opening the tab slides it in from the right, and closing it slides it out to
                    // the right.
                    Builder builder = new Builder();
                    builder.setToolbarColor(ContextCompat.getColor(activity, R.color.text_light_selector_ui8));
                    builder.setStartAnimations(activity, R.anim.enter_from_right, R.anim.exit_to_left);
                    builder.setExitAnimations(activity, R.anim.enter_from_left, R.anim.exit_to_right);
                    CustomTabsIntent customTabsIntent = builder.build();

                    // Each of the five listed subtypes maps to its own help URL string resource,
                    // read through getString. A constant not listed here launches nothing.
                    switch (getTarget()) {
                        case EZLO_SECURE:
                            customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.ui7_screen_title_ezlo_secure_needHelp_url)));
                            break;
                        case ATOM:
                            customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.ui7_screen_title_atom_plug_needHelp_url)));
                            break;
                        case PLUG_HUB:
                            customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.ui7_screen_title_plug_hub_needHelp_url)));
                            break;
                        case EZLO_PLUS:
                            customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.ui7_screen_title_ezlo_plus_needHelp_url)));
                            break;
                        case WATER_VALVE:
                            customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.ui7_screen_title_water_valve_needHelp_url)));
                            break;
                    }
                }
            }
        }

        public static final class OpenPathAction extends ActivityAction {


            private final String path;

            public final String getPath() {
                return path;
            }

            public OpenPathAction(String path) {
                this.path = path;
            }

            @Override
            public void execute(AppCompatActivity activity) {
                if (activity != null) {
                    // The path becomes the Intent's action, not its data URI. If no installed
                    // activity handles that action, startActivity throws
                    // ActivityNotFoundException.
                    activity.startActivity(new Intent(getPath()));
                }
            }
        }

        public static final class OpenUrlAction extends ActivityAction {

            private final String url;

            public final String getUrl() {
                return url;
            }

            public OpenUrlAction(String url) {
                this.url = url;
            }

            @Override
            public void execute(AppCompatActivity activity) {
                if (activity != null) {
                    // Uses the same toolbar colour and slide animations as OpenHelpUrlAction, but
                    // opens the URL passed in as given through Uri.parse.
                    Builder builder = new Builder();
                    builder.setToolbarColor(ContextCompat.getColor(activity, R.color.text_light_selector_ui8));
                    builder.setStartAnimations(activity, R.anim.enter_from_right, R.anim.exit_to_left);
                    builder.setExitAnimations(activity, R.anim.enter_from_left, R.anim.exit_to_right);
                    CustomTabsIntent customTabsIntent = builder.build();

                    customTabsIntent.launchUrl(activity, Uri.parse(getUrl()));
                }

            }
        }

        private ActivityAction() {
        }

        /**
         * Delegates to NavCommandDefaults, so every ActivityAction uses the application singleton
         * whichever activity it runs on.
         */
        @Override
        public Application getAppContext() {
            return NavCommandDefaults.getAppContext(this);
        }

        /**
         * params fill the format specifiers of the string resource named by id, through
         * Application.getString.
         */
        public String getString(int id, String... params) {
            return NavCommandDefaults.getString(this, id, params);
        }

        /**
         * Delegates to the private constructor and ignores the marker.
         */
        public ActivityAction(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Empty holder with no members, reachable only through the static Companion field.
         */
        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Commands that act through the activity's NavController instead of starting activities
     * directly.
     */
    public abstract class NavControllerAction implements NavCommand {

        public static final class NavigateAction extends NavControllerAction {

            @Override
            public void execute(AppCompatActivity activity) {
                // Mask 2 makes findNavControllerDefaults ignore the 0 and look up
                // R.id.nav_host_fragment.
                NavController controller = findNavControllerDefaults(this, activity, 0, 2, null);
                if (controller != null) {
                    // Follows the next_action destination from the current graph node, passing
                    // arguments, which may be null.
                    controller.navigate(R.id.next_action, arguments);
                }
            }

            private final Bundle arguments;

            public NavigateAction(Bundle arguments) {
                this.arguments = arguments;
            }

            /**
             * Bit 1 of mask replaces the bundle with null, so mask 1 navigates without arguments.
             */
            public NavigateAction(Bundle bundle, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : bundle);
            }
        }

        public static final class BackAction extends NavControllerAction {


            @Override
            public void execute(AppCompatActivity activity) {
                NavController controller = findNavControllerDefaults(this, activity, 0, 2, null);
                // popBackStack returns false when the graph has nothing left to pop. In that case,
                // or when no controller was found, the activity's own back handling runs instead.
                if (!(controller != null && controller.popBackStack())) {
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        }

        protected final NavController findNavController(AppCompatActivity activity, int navHostID) {
            // Returns null for a null activity instead of calling Navigation.findNavController.
            return activity == null ? null : Navigation.findNavController(activity, navHostID);
        }

        /**
         * Default-argument bridge: a non-null marker is rejected, and bit 2 of mask substitutes
         * R.id.nav_host_fragment for navHostId. For example, mask 2 with navHostId 0 looks up
         * nav_host_fragment, while mask 0 uses 0 as given.
         */
        public static NavController findNavControllerDefaults(NavControllerAction action, AppCompatActivity activity, int navHostId, int mask, Object marker) {
            if(marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: provideNavController");
            } else {
                return action.findNavController(activity, (mask & 2) != 0 ? R.id.nav_host_fragment : navHostId);
            }
        }
        @Override
        public Application getAppContext() {
            return NavCommandDefaults.getAppContext(this);
        }

        private NavControllerAction() {
        }

        public NavControllerAction(DefaultConstructorMarker marker) {
            this();
        }
    }



    /**
     * Shared implementations that both abstract bases forward to. getAppContext accepts the
     * command argument but does not read it.
     */
    public final class NavCommandDefaults {

        public static Application getAppContext(NavCommand navCommand) {
            return HomeAutomationApplication.Companion.getInstance();
        }
        public static String getString(NavCommand navCommand, int id, String... params) {
            // Calls back into the command's own getAppContext, so a subclass overriding that
            // method changes where the string is resolved.
            String param = navCommand.getAppContext().getString(id, params);
            return param;
        }
    }
}
