/*
 * Abstract binding for the scene user-selection screen. It exposes a save button, a title text, a
 * user list and the included toolbar binding, and declares setViewModel for a UsersViewModel. The
 * inflate methods create it from the scene_select_user_fragment layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.users.UsersViewModel;
import com.lordemex.android.R;

public abstract class SceneSelectUserBinding extends ViewDataBinding {

@NonNull
public final Button saveButton;

@NonNull
public final ScheduleBackTitleBarBinding toolbar;

@NonNull
public final TextView titleText;

@NonNull
public final RecyclerView userList;

    protected UsersViewModel mViewModel;

    protected SceneSelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button saveButton, ScheduleBackTitleBarBinding toolbar, TextView titleText, RecyclerView userList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.userList = userList;
    }

    /**
     * A null model is allowed by the annotation; the concrete binding decides how views show an
     * absent model.
     */
    public abstract void setViewModel(@Nullable UsersViewModel viewModel);

    @NonNull
    public static SceneSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneSelectUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToParent false. The caller must add the root view to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.scene_select_user_fragment, null, false, component);
    }

}
