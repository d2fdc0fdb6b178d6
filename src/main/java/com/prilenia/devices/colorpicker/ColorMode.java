package com.prilenia.devices.colorpicker;

/**
 * Names must match the upper-cased control codes matched in ColorPickerPresenter.onStart2.
 */
public enum ColorMode
{
	COLOR_WARM,
	COLOR_COLD,
	PICK_RGB
}
