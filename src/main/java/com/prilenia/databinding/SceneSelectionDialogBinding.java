/*
 * Abstract view binding for a scene selection dialog, holding its root, a frame for the dialog
 * body, a nested toolbar binding, a confirm button and a title. It declares no data variables.
 * inflate builds it from the scene_selection_dialog_fragment layout without a parent, so the
 * returned root is detached and the caller must place it, for example as a dialog's content.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class SceneSelectionDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final FrameLayout dialogFrame;
    @NonNull
    public final ScheduleBackTitleBarBinding toolbar;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;

    protected SceneSelectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutRoot, FrameLayout dialogFrame, ScheduleBackTitleBarBinding toolbar
        , Button confirmButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.dialogFrame = dialogFrame;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }
    @NonNull
    public static SceneSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // container and nothing is attached.
        return (SceneSelectionDialogBinding)inflateInternal(inflater, R.layout.scene_selection_dialog_fragment, null, false, component);
    }
}
