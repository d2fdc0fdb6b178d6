/*
 * Holds what one Lua script row shows, its id and name, plus three no-argument callbacks that
 * onRun, onEdit and onDelete forward to. Equality and hashing cover all five fields, so two rows
 * match only when their callback objects are equal too, not just their id and name.
 */
package com.prilenia.uipro.luascripts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


/**
 * This is the list adapter
 * item view data of a Lua script.
 */

public final class LuaScriptItemViewData {


    private final String id;

    private final String name;

    private final Function0<Unit> onRunClicked;


    private final Function0<Unit> onEditClicked;

    private final Function0<Unit> onDeleteClicked;

    public LuaScriptItemViewData(String id,
                                 String name,
                                 Function0<Unit> onRunClicked,
                                 Function0<Unit> onEditClicked,
                                 Function0<Unit> onDeleteClicked) {

        this.id = id;
        this.name = name;
        this.onRunClicked = onRunClicked;
        this.onEditClicked = onEditClicked;
        this.onDeleteClicked = onDeleteClicked;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void onRun() {
        this.onRunClicked.invoke();
    }


    public final void onEdit() {
        this.onEditClicked.invoke();
    }

    public final void onDelete() {
        this.onDeleteClicked.invoke();
    }

    @Override
    public String toString() {
        return "LuaScriptItemViewData(id=" + this.id + ", name=" + this.name + ", onRunClicked=" + this.onRunClicked + ", onEditClicked=" + this.onEditClicked + ", onDeleteClicked=" + this.onDeleteClicked + ")";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over all five fields in declaration order, h = (((id*31 + name)*31
        // + run)*31 + edit)*31 + delete, with int overflow wrapping; it calls hashCode directly,
        // so every field must be non-null here.
        return (((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.onRunClicked.hashCode()) * 31 + this.onEditClicked.hashCode()) * 31 + this.onDeleteClicked.hashCode()));
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a
        // LuaScriptItemViewData whose fields all match.
        if (this != other) {
            if (other instanceof LuaScriptItemViewData) {
                LuaScriptItemViewData item = (LuaScriptItemViewData) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so the
                // order of these checks only decides which mismatch returns first.
                if (!Intrinsics.areEqual(this.id, item.id)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.name, item.name)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.onRunClicked, item.onRunClicked)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.onEditClicked, item.onEditClicked)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.onDeleteClicked, item.onDeleteClicked)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
