/*
 * Holds the views of a title screen layout as public final fields: three text views, two
 * guidelines, the constraint root and a custom TitleActivityTextView. Callers can reach them
 * without view lookups. It declares no variables or bindings of its own, so any binding logic
 * belongs to a subclass.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.TitleActivityTextView;

public abstract class ActivityTitleBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;
    public final TitleActivityTextView titleView;

    protected ActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText
            , Guideline topGuideline, Guideline bottomGuideline
            , ConstraintLayout rootLayout, TextView messageText, TitleActivityTextView titleView
    ) {
        // The parent receives only the binding component, the root view and the number of observed
        // fields; the views passed after them are just stored in the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.titleView = titleView;
    }

}
