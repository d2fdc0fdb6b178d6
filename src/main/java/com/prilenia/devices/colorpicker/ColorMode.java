package com.prilenia.devices.colorpicker;

/**
 * Names must match the upper-cased control codes matched in ColorPickerPresenter.onViewResumed.
 */
public enum ColorMode
{
	COLOR_WARM,
	COLOR_COLD,
	PICK_RGB
}
