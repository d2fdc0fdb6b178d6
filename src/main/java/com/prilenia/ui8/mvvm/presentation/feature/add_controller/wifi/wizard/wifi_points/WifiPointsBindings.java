package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import android.content.Context;

import com.lordemex.android.R;

/**
 * What the Wi-Fi points screen and its dialogs share: the listener that receives the password the
 * user typed, and the texts shown for a failed step of the controller's Wi-Fi setup.
 */
public final class WifiPointsBindings {
    private WifiPointsBindings() {
    }

    /**
     * Receives the password typed in the Wi-Fi password dialog.
     */
    public interface PasswordListener {
        void onPasswordEntered(String wifiPassword);
    }

    /**
     * Texts and visibilities of the failure dialogs, chosen by the step that failed: joining the
     * chosen network, losing the controller's access point, or a later setup step.
     */
    public static final class WifiPointTextFormatter {
        private WifiPointTextFormatter() {
        }

        private static boolean isConnectFailure(WifiPointsViewModel.ConnectState failure) {
            return failure instanceof WifiPointsViewModel.ConnectState.ConnectFailed
                    || failure instanceof WifiPointsViewModel.ConnectState.EzloConnectFailed;
        }

        private static boolean isConnectionLost(WifiPointsViewModel.ConnectState failure) {
            return failure instanceof WifiPointsViewModel.ConnectState.ReconnectNeeded
                    || failure instanceof WifiPointsViewModel.ConnectState.NetworkMissing
                    || failure instanceof WifiPointsViewModel.ConnectState.AtomNotFound
                    || failure instanceof WifiPointsViewModel.ConnectState.AtomStatusUnknown
                    || failure instanceof WifiPointsViewModel.ConnectState.WifiPointsLoadFailed;
        }

        public static String getTitle(Context context, WifiPointsViewModel.ConnectState failure) {
            if (isConnectFailure(failure)) {
                return context.getString(R.string.ui8_atom_popup_cannot_connect_wifi_title);
            }
            if (isConnectionLost(failure)) {
                return context.getString(R.string.ui8_atom_popup_connection_lost_wifi_title);
            }
            return context.getString(R.string.ui8_atom_popup_trouble_title);
        }

        public static String getMessage(Context context, WifiPointsViewModel.ConnectState failure) {
            if (isConnectFailure(failure)) {
                return context.getString(R.string.ui8_atom_popup_cannot_connect_wifi_content);
            }
            if (isConnectionLost(failure)) {
                return context.getString(R.string.ui8_atom_popup_connection_lost_wifi_content);
            }
            return context.getString(R.string.ui8_atom_popup_trouble);
        }

        /** A failed step is offered again; without a failure the dialog is only acknowledged. */
        public static String getOkText(Context context, WifiPointsViewModel.ConnectState failure) {
            return context.getString(failure != null ? R.string.ui7_general_ucase_retry : R.string.kOk);
        }

        public static String getTitleText(Context context, WifiPointsViewModel.ConnectState failure) {
            return getTitle(context, failure);
        }

        public static String getMessageText(Context context, WifiPointsViewModel.ConnectState failure) {
            return getMessage(context, failure);
        }

        public static String getDetailText(Context context, WifiPointsViewModel.ConnectState failure) {
            return getMessage(context, failure);
        }

        public static String getSubtitleText(Context context, WifiPointsViewModel.ConnectState failure) {
            return isConnectFailure(failure) ? context.getString(R.string.ui8_atom_popup_wifi_password_incorrect) : "";
        }

        public static String getButtonText(Context context, WifiPointsViewModel.ConnectState failure) {
            return getOkText(context, failure);
        }

        public static String getConnectButtonText(Context context, WifiPointsViewModel.ConnectState failure) {
            return getOkText(context, failure);
        }

        public static boolean isConnectButtonVisible(Context context, WifiPointsViewModel.ConnectState failure) {
            return failure != null;
        }

        /** Joining failed: the user may pick another network instead. */
        public static boolean isSecondaryButtonVisible(WifiPointsViewModel.ConnectState failure) {
            return isConnectFailure(failure);
        }

        public static boolean isStatusIconVisible(WifiPointsViewModel.ConnectState failure) {
            return failure != null;
        }
    }
}
