/*
 * Optional view model hooks whose defaults are static methods in Defaults, taking the implementing
 * object as $this; every default is empty except canClose.
 */
package com.prilenia.ui8.base.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public interface ViewModelHooks {

    public final class Defaults {
        /**
         * BaseActivity reaches this only when the starting intent carries extras, so the bundle it
         * passes is non-null.
         */
        public static void onCreate(ViewModelHooks $this, Bundle bundle) {
        }

        public static void onActivityResult(ViewModelHooks $this, int requestCode, int resultCode, Intent data) {
        }

        /**
         * Returning true by default lets BaseActivity handle back presses normally; a view model
         * overrides canClose to keep the screen open.
         */
        public static boolean canClose(ViewModelHooks $this) {
            return true;
        }

        public static void initialize(ViewModelHooks $this) {
        }

        public static void onNewIntent(ViewModelHooks $this, Intent intent) {
        }

        public static void onMenuItemSelected(ViewModelHooks $this, MenuItem menuItem) {
        }

        public static void prepare(ViewModelHooks $this) {
        }

        public static void onResume(ViewModelHooks $this) {
        }

        public static void restoreState(ViewModelHooks $this, Bundle bn) {
        }

        public static void onActivityResume(ViewModelHooks $this) {
        }

        public static void saveState(ViewModelHooks $this, Bundle bn) {
        }

        public static void onActivityStart(ViewModelHooks $this) {
        }

        public static void onActivityStop(ViewModelHooks $this) {
        }
    }
}
