/*
 * Carries the chosen script id, the action being edited (which may be null) and the scene's
 * existing actions as an array, and moves them through an Android Parcel. writeToParcel writes the
 * id, the action, the array length and then each element. LuaScriptActionDataCreator reads them
 * back into a new array of that length. hashCode and toString go through java.util.Arrays, so they
 * depend on the array's contents.
 */
package com.prilenia.uipro.scenes.details.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class LuaScriptActionData implements Parcelable {
    public static final Parcelable.Creator<LuaScriptActionData> CREATOR;

    private final HttpSceneAction[] existingActions;

    private final String selectedScriptId;

    private final HttpSceneAction sceneAction;

    static {
        CREATOR = new LuaScriptActionDataCreator();
    }

    /**
     * selectedScriptId and existingActions must be non-null. The array is kept as passed, so the
     * caller and this object share it.
     */
    public LuaScriptActionData(String selectedScriptId, HttpSceneAction sceneAction, HttpSceneAction[] existingActions) {
        Intrinsics.checkNotNullParameter(selectedScriptId, "selectedScriptId");
        Intrinsics.checkNotNullParameter(existingActions, "existingActions");
        this.selectedScriptId = selectedScriptId;
        this.sceneAction = sceneAction;
        this.existingActions = existingActions;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's contents and its
     * hash.
     */
    public final HttpSceneAction[] getExistingActions() {
        return this.existingActions;
    }

    public final HttpSceneAction getSceneAction() {
        return this.sceneAction;
    }

    public final String getSelectedScriptId() {
        return this.selectedScriptId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LuaScriptActionData)) {
            return false;
        }
        final LuaScriptActionData luaScriptActionData = (LuaScriptActionData) obj;
        // Arrays are compared through Intrinsics.areEqual, while hashCode uses Arrays.hashCode. If Intrinsics.areEqual falls
        // back to Object.equals, two instances holding equal but distinct arrays compare unequal.
        return Intrinsics.areEqual(this.selectedScriptId, luaScriptActionData.selectedScriptId) && Intrinsics.areEqual(this.sceneAction, luaScriptActionData.sceneAction) && Intrinsics.areEqual(this.existingActions, luaScriptActionData.existingActions);
    }

    @Override
    public int hashCode() {
        // For example, an id hash of 3, a null action and an Arrays.hashCode of 10 give
        // (3*31+0)*31+10 = 2893.
        final int result = this.selectedScriptId.hashCode() * 31;
        final HttpSceneAction httpSceneAction = this.sceneAction;
        int hashCode;
        if (httpSceneAction == null) {
            hashCode = 0;
        }
        else {
            hashCode = httpSceneAction.hashCode();
        }
        return (result + hashCode) * 31 + Arrays.hashCode(this.existingActions);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, not the array identity.
        return "LuaScriptActionData(selectedScriptId=" + this.selectedScriptId + ", sceneAction=" + this.sceneAction + ", existingActions=" + Arrays.toString(this.existingActions) + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.selectedScriptId);
        parcel.writeParcelable((Parcelable)this.sceneAction, flags);
        final HttpSceneAction[] existingActions = this.existingActions;
        // The length prefix tells the creator how large an array to allocate. An empty array
        // writes 0 and no elements.
        parcel.writeInt(existingActions.length);
        final int length = existingActions.length;
        for (int index = 0; index != length; ++index) {
            parcel.writeParcelable((Parcelable) existingActions[index], flags);
        }
    }

    private static final class LuaScriptActionDataCreator implements Parcelable.Creator<LuaScriptActionData> {
        @Override
        public final LuaScriptActionData createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The constructor rejects a null id, so a null string at this position in the parcel
            // fails its null check.
            final String selectedScriptId = parcel.readString();
            final HttpSceneAction httpSceneAction = (HttpSceneAction)parcel.readParcelable(LuaScriptActionData.class.getClassLoader());
            final int size = parcel.readInt();
            // The array is sized from the stored count and then filled by index, in the order the
            // elements were written.
            final HttpSceneAction[] existingActions = new HttpSceneAction[size];
            for (int i = 0; i != size; ++i) {
                existingActions[i] = (HttpSceneAction)parcel.readParcelable(LuaScriptActionData.class.getClassLoader());
            }
            return new LuaScriptActionData(selectedScriptId, httpSceneAction, existingActions);
        }

        @Override
        public final LuaScriptActionData[] newArray(final int size) {
            return new LuaScriptActionData[size];
        }
    }
}
