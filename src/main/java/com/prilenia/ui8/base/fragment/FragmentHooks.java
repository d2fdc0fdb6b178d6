/*
 * Optional fragment lifecycle hooks whose default bodies are static methods in Defaults; each
 * takes the implementing object as $this and does nothing.
 */
package com.prilenia.ui8.base.fragment;

import android.content.Intent;
import android.os.Bundle;

public interface FragmentHooks {

    /**
     * Implementers forward to these from their own methods, so an override that calls super adds
     * no behaviour. Every default ignores its arguments, including null bundles or intents.
     */
    public final class Defaults {
        public static void onActivityResult(FragmentHooks $this, int requestCode, int resultCode, Intent data) {
        }

        public static void onStart(FragmentHooks $this) {
        }

        public static void onResume(FragmentHooks $this) {
        }

        public static void onPause(FragmentHooks $this) {
        }

        public static void onRequestPermissionsResult(FragmentHooks $this, int requestCode, String[] permission, int[] grantResult) {
        }

        public static void onStop(FragmentHooks $this) {
        }

        public static void onSaveInstanceState(FragmentHooks $this, Bundle outState) {
        }

        public static void onCreateContent(FragmentHooks $this) {
        }

        public static void onDetach(FragmentHooks $this) {
        }

        public static void onViewStateRestored(FragmentHooks $this, Bundle savedInstanceState) {
        }
    }
}
