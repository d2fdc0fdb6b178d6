/*
 * Declares the base for a video tutorial host layout, holding a VideoItem but no view fields and
 * no setter.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.videotutorial.VideoItem;

abstract public class VideoTutorialHostBinding extends ViewDataBinding {

    protected VideoItem tutorial;

    protected VideoTutorialHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
