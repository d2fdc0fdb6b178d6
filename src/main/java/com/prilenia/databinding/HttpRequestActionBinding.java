/*
 * Exposes the icon, delete button, title, subtitle and divider of one HTTP request header row,
 * along with the HttpRequestHeaderViewData a subclass binds into it through setAction.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.action.httprequest.HttpRequestHeaderViewData;

public abstract class HttpRequestActionBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setAction.
     */
    protected HttpRequestHeaderViewData action;
    public final ImageView icon;
    public final ImageButton deleteButton;
    public final TextView title;
    public final TextView subtitle;
    /**
     * A plain View reference, not a typed widget, so any view class in the layout fits.
     */
    public final View divider;

    protected HttpRequestActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView icon, ImageButton deleteButton, TextView title,
                                       TextView subtitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.deleteButton = deleteButton;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    public abstract void setAction(HttpRequestHeaderViewData action);
}
