package com.prilenia.housemode.callbacks;

/**
 * Host of the arm-wait countdown dialog: gives the delay in seconds before a mode arms and
 * hears when the user cancels the countdown.
 */
public interface ArmWaitCallback {

    int getArmWaitTime();

    void onArmCancelled();
}
