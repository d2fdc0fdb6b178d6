/*
 * Immutable row model for one scene action, shown by ActionAdapter through data binding. It holds
 * the text, the optional HttpActionData list that drives icon choice, the action kind and two
 * click callbacks. The editing flag is copied once into an ObservableField at construction. To
 * change it, withEditing builds a new item through copy$default instead of changing this one.
 * equals and hashCode cover every constructor field, including both callbacks.
 */
package com.prilenia.uipro.scenes.details.data;

import androidx.databinding.ObservableField;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionItem implements EditableRow {
    private final String title;
    private final String description;
    private final boolean isEditing;
    private final List<HttpActionData> actions;
    private final ActionType actionType;
    private final Function0<Unit> onDeleteClicked;
    private final Function1<ActionType, Unit> onRedirectClicked;
    /**
     * Created from isEditing only once. Later edit states come from new instances, not from
     * setting this field.
     */
    private final ObservableField<Boolean> editingState;

    public ActionItem(
            String title,
            String description,
            boolean isEditing,
            List<HttpActionData> actions,
            ActionType actionType,
            Function0<Unit> onDeleteClicked,
            Function1<? super ActionType, Unit> onRedirectClicked
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(onDeleteClicked, "onDeleteClicked");
        Intrinsics.checkNotNullParameter(onRedirectClicked, "onRedirectClicked");
        this.title = title;
        this.description = description;
        this.isEditing = isEditing;
        this.actions = actions;
        this.actionType = actionType;
        this.onDeleteClicked = onDeleteClicked;
        // The unchecked cast narrows "? super ActionType" to ActionType. The callback is only ever
        // invoked with this item's own actionType.
        this.onRedirectClicked = (Function1<ActionType, Unit>) onRedirectClicked;
        editingState = new ObservableField<>(isEditing);
    }

    @Override
    public EditableRow withEditing(boolean isEditing) {
        // Mask 123 is 1+2+8+16+32+64. Every bit except 4 is set, so every field is kept from this
        // item and only isEditing comes from the argument.
        return copy$default(this, null, null, isEditing, null, null, null, null, 123, null);
    }

    public final ActionType getActionType() {
        return this.actionType;
    }

    public final List<HttpActionData> getActions() {
        return this.actions;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ObservableField<Boolean> getEditingState() {
        return this.editingState;
    }

    public final void invokeDeleteClicked() {
        this.onDeleteClicked.invoke();
    }

    public final void invokeRedirectClicked() {
        // Hands the callback this item's type, so one callback can route by kind.
        this.onRedirectClicked.invoke(actionType);
    }

    /**
     * Each set mask bit keeps this item's field instead of the argument: 1 title, 2 description, 4
     * isEditing, 8 actions, 16 actionType, 32 onDeleteClicked, 64 onRedirectClicked. The marker is
     * not read.
     */
    public static ActionItem copy$default(ActionItem actionItem, String title, String description, boolean isEditing, List actions, ActionType actionType, Function0 onDeleteClicked, Function1 onRedirectClicked, int mask, Object marker) {
        return actionItem.copy((mask & 1) != 0 ? actionItem.title : title, (mask & 2) != 0 ? actionItem.description : description, (mask & 4) != 0 ? actionItem.isEditing : isEditing, (mask & 8) != 0 ? actionItem.actions : actions, (mask & 16) != 0 ? actionItem.actionType : actionType, (mask & 32) != 0 ? actionItem.onDeleteClicked : onDeleteClicked, (mask & 64) != 0 ? actionItem.onRedirectClicked : onRedirectClicked);
    }

    public final ActionItem copy(String title, String description, boolean isEditing, List<HttpActionData> actions, ActionType actionType, Function0<Unit> onDeleteClicked, Function1<? super ActionType, Unit> onRedirectClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(onDeleteClicked, "onDeleteClicked");
        Intrinsics.checkNotNullParameter(onRedirectClicked, "onRedirectClicked");
        return new ActionItem(title, description, isEditing, actions, actionType, onDeleteClicked, onRedirectClicked);
    }

    /**
     * Compares all seven fields, and the callbacks are compared with their own equals. Two items
     * built with different callback instances are therefore unequal even when their text matches.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionItem)) {
                return false;
            }
            ActionItem actionItem = (ActionItem) other;
            if (!Intrinsics.areEqual(this.title, actionItem.title) || !Intrinsics.areEqual(this.description, actionItem.description) || this.isEditing != actionItem.isEditing || !Intrinsics.areEqual(this.actions, actionItem.actions) || this.actionType != actionItem.actionType || !Intrinsics.areEqual(this.onDeleteClicked, actionItem.onDeleteClicked) || !Intrinsics.areEqual(this.onRedirectClicked, actionItem.onRedirectClicked)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the same seven fields as equals with the multiplier 31. A null description or null
     * actions adds 0, and isEditing adds 1 or 0.
     */
    public int hashCode() {
        int titleHash = this.title.hashCode() * 31;
        String desc = this.description;
        int descriptionHash = (titleHash + (desc == null ? 0 : desc.hashCode())) * 31;
        boolean editing = this.isEditing;
        int editingHash = editing ? 1 : 0;
        if (editing) {
            editingHash = 1;
        }
        int result = (descriptionHash + editingHash) * 31;
        List<HttpActionData> list = this.actions;
        return ((((((result + (list != null ? list.hashCode() : 0)) * 31) + this.actionType.hashCode()) * 31) + this.onDeleteClicked.hashCode()) * 31) + this.onRedirectClicked.hashCode();
    }

    public String toString() {
        return "ActionItem(title=" + this.title + ", description=" + this.description + ", isEditing=" + this.isEditing + ", actions=" + this.actions + ", actionType=" + this.actionType + ", onDeleteClicked=" + this.onDeleteClicked + ", onRedirectClicked=" + this.onRedirectClicked + ')';
    }
}
