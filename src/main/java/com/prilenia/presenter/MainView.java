/*
 * Full screen view contract: titles and message/progress display from the two parent interfaces,
 * plus sticky messages, machine state, controller network changes and navigation.
 */
package com.prilenia.presenter;

import com.prilenia.dialog.MessageAndProgressView;
import com.prilenia.dialog.TitleView;

public interface MainView extends TitleView, MessageAndProgressView {

    void displayMachineState();

    void hideStickyMessage();

    void onControllerNetworkChanged(boolean connected);

    void openControllersScreen();

    void openLoginScreen();

    void showStickyMessage(int msgId);
}
