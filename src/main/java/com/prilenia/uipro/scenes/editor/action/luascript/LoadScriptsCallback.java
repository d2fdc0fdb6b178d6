/*
 * Handles the script list returned by the scene repository: it maps each Script to a
 * LuaScriptItem, appends them to the shared list and posts that list to the view model's
 * scriptsLiveData.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Script;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadScriptsCallback extends Lambda implements Function1 {
   final ArrayList<LuaScriptItem> list;
   final SceneLuaScriptActionViewModel viewModel;

   public void invoke(List<Script> scripts) {
      ArrayList<LuaScriptItem> items = this.list;
      // Capacity comes from the size of the incoming list.
      Collection<LuaScriptItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scripts, 10));

      for (Script script : scripts) {
         String name = script.getName();
         // A script without a name is shown with an empty name rather than null.
         mapped.add(new LuaScriptItem(script.get_id(), name != null ? name : ""));
      }

      items.addAll(CollectionsKt.toList(mapped));
      // When at least one script was added, one more item with an empty id and name goes at the
      // end; an empty result is posted as an empty list.
      if (this.list.size() > 0) {
         this.list.add(new LuaScriptItem("", ""));
      }

      SceneLuaScriptActionViewModel.scriptsLiveDataOf(this.viewModel).postValue(this.list);
   }

   @Override
   public Object invoke(Object scripts) {
      // Bridges the untyped Function1 call to the typed invoke above.
      this.invoke((List) scripts);
      return Unit.INSTANCE;
   }

   LoadScriptsCallback(ArrayList<LuaScriptItem> list, SceneLuaScriptActionViewModel viewModel) {
      super(1);
      this.list = list;
      this.viewModel = viewModel;
   }
}
