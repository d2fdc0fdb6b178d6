/*
 * Receives the positive and negative button presses from AddControllerViewModel's dialog.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

public interface DialogCallback {

    void onPositive();

    void onNegative();
}
