/*
 * Tells DiffUtil how to compare script rows: rows with equal ids are the same item, and their
 * content counts as unchanged only when the items are equal as a whole.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ScriptItemDiffCallback extends DiffUtil.ItemCallback<LuaScriptItem> {
   @Override
   public boolean areItemsTheSame(LuaScriptItem oldItem, LuaScriptItem newItem) {
      return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
   }

   @Override
   public boolean areContentsTheSame(LuaScriptItem oldItem, LuaScriptItem newItem) {
      return Intrinsics.areEqual(oldItem, newItem);
   }

   ScriptItemDiffCallback() {
   }
}
