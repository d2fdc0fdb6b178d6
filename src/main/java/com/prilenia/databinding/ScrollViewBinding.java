/*
 * Abstract data-binding holder exposing seven views: two images, a scroll view, two buttons and
 * two text views. It declares no variables or setters, and its constructor only stores each view
 * after passing the root and local field count to ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollViewBinding extends ViewDataBinding {

@NonNull
public final ImageView firstImage;

@NonNull
public final ImageView secondImage;

@NonNull
public final ScrollView scrollView;

@NonNull
public final Button firstButton;

@NonNull
public final Button secondButton;

@NonNull
public final TextView firstTextView;

@NonNull
public final TextView secondTextView;

    protected ScrollViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, ScrollView scrollView, Button firstButton,
        Button secondButton, TextView firstTextView, TextView secondTextView) {
        // The parent constructor takes the component, root view and observed-field count. The
        // views are kept in final fields so callers can reach them directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.scrollView = scrollView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

}
