/*
 * Backs the screen that adds or edits a Lua script step in a scene. Construction starts loading
 * scripts into scriptsLiveData, and loadFromActionData seeds the chosen script, delay and existing
 * steps. selectScript and onDelayChanged update the choice, and saveAction validates it and then
 * either posts an old/new action pair through actionPairSignal or shows an error. requestClose
 * posts finishSignal. Without a prior loadFromActionData call, selectedAction stays null and
 * actionList stays empty, so saveAction treats the step as new.
 */
package com.prilenia.uipro.scenes.editor.action.luascript;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.app.data.repository.nma.SceneRepository;
import com.prilenia.uipro.scenes.details.data.LuaScriptActionData;
import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.util.RxTransformersKt;


import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SceneLuaScriptActionViewModel extends BaseViewModel implements DelayPicker.OnDelayChangedListener {
   private final SceneRepository sceneNmaRepository;
   private final SingleLiveEvent<Boolean> finishSignal;
   private final SingleLiveEvent<Pair<HttpSceneAction, HttpSceneAction>> actionPairSignal;
   /**
    * Holds the selected script's id, not its display name; an empty value means nothing is chosen
    * and blocks saving.
    */
   private String scriptName;
   /**
    * The script's display name, sent as the text parameter of the run-script call.
    */
   private String scriptParam;
   private MutableLiveData<LuaScriptItem> selectedItem;
   /**
    * Delay of the action being edited as it was loaded; used to find its entry in actionList.
    */
   private int initialDelay;
   /**
    * Delay in seconds; see onDelayChanged.
    */
   private int delay;
   private HttpSceneAction selectedAction;
   private List<HttpSceneAction> actionList;
   private final MutableLiveData<List<LuaScriptItem>> scriptsLiveData;
   private final DiffUtil.ItemCallback<LuaScriptItem> diffCallback;

   public final DiffUtil.ItemCallback<LuaScriptItem> getDiffCallback() {
      return this.diffCallback;
   }

   public final String getScriptName() {
      return this.scriptName;
   }

   public final int getDelay() {
      return this.delay;
   }

   public final void loadFromActionData(LuaScriptActionData luaScriptActionData) {
      this.scriptName = luaScriptActionData.getSelectedScriptId();
      HttpSceneAction sceneAction = luaScriptActionData.getSceneAction();
      if (sceneAction != null) {
         // Both delays start equal, so saving without touching the picker keeps the step at the
         // same delay.
         this.delay = sceneAction.getDelay();
         this.initialDelay = sceneAction.getDelay();
         this.selectedAction = luaScriptActionData.getSceneAction();
      }

      // A mutable copy of the existing steps, searched by delay in saveAction.
      this.actionList = kotlin.collections.ArraysKt.toMutableList(luaScriptActionData.getExistingActions());
   }

   public final SingleLiveEvent<Boolean> getFinishSignal() {
      return this.finishSignal;
   }

   public final SingleLiveEvent<Pair<HttpSceneAction, HttpSceneAction>> getActionPairSignal() {
      return this.actionPairSignal;
   }

   public final void requestClose() {
      this.finishSignal.postValue(Boolean.TRUE);
   }

   public static final MutableLiveData scriptsLiveDataOf(SceneLuaScriptActionViewModel viewModel) {
      return viewModel.scriptsLiveData;
   }

   public SceneLuaScriptActionViewModel(Application application, SceneRepository sceneNmaRepository) {
      super(application);
      this.sceneNmaRepository = sceneNmaRepository;
      this.actionPairSignal = new SingleLiveEvent<>();
      this.finishSignal = new SingleLiveEvent<>();
      this.scriptName = "";
      this.scriptParam = "";
      this.selectedItem = new MutableLiveData<>();
      this.actionList = new ArrayList<>();
      this.scriptsLiveData = new MutableLiveData<>(CollectionsKt.emptyList());
      this.diffCallback = new ScriptItemDiffCallback();
      // Loading begins as soon as the view model exists, before any action data is loaded.
      this.loadScripts();
   }

   public final void loadScripts() {
      ArrayList<LuaScriptItem> list = new ArrayList<>();
      // A fresh list is handed to the callback on each call, so a reload replaces rather than
      // extends the posted list; failures go to ThrowableLogger.
      this.safeSubscribe(RxTransformersKt.applyIoMainSingle(this.sceneNmaRepository.getScripts()), new LoadScriptsCallback(list, this), ThrowableLogger.INSTANCE);
   }

   private final HttpActionData buildHttpActionData(String scriptName, String scriptParam) {
      // Builds one run-custom-script call with two parameters: Value carries the script id and
      // text carries the script name.
      return new HttpActionData("", HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.getMethodName(), HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.getMethodName(), CollectionsKt.listOf(new ActionParam[]{new ActionParam("Value", scriptName), new ActionParam("text", scriptParam)}));
   }

   public final MutableLiveData<List<LuaScriptItem>> getScriptsLiveData() {
      return this.scriptsLiveData;
   }

   public final void saveAction() {
      // No script chosen (empty id): show an error and post nothing.
      if (this.scriptName.length() == 0) {
         this.showError(R.string.ui8_select_lua_script_error);
         return;
      }

      if (this.selectedAction != null) {
         HttpSceneAction oldAction = null;
         for (HttpSceneAction sceneAction : this.actionList) {
            // The first step whose delay equals the original delay is taken as the one being
            // edited.
            if (sceneAction.getDelay() == this.initialDelay) {
               oldAction = sceneAction;
               break;
            }
         }

         if (oldAction != null) {
            List<HttpActionData> actions = oldAction.getActions();
            if (actions != null) {
               // Drop the script call of the action being edited before the duplicate check
               actions.removeIf(actionData -> isCustomScriptAction(actionData));
            }
         }
      }

      if (this.scriptParam.length() == 0) {
         // An edited action whose script was not picked again takes the text parameter from the
         // matching script in the loaded list.
         List<LuaScriptItem> scripts = this.scriptsLiveData.getValue();
         if (scripts != null) {
            for (LuaScriptItem item : scripts) {
               // Matched by id; if no loaded script has this id, scriptParam stays empty.
               if (Intrinsics.areEqual(item.getId(), this.scriptName)) {
                  this.scriptParam = item.getName();
                  break;
               }
            }
         }
      }

      HttpActionData action = this.buildHttpActionData(this.scriptName, this.scriptParam);
      HttpSceneAction sameDelayAction = null;
      for (HttpSceneAction sceneAction : this.actionList) {
         // Only the first step with the target delay is checked for a duplicate.
         if (sceneAction.getDelay() == this.delay) {
            sameDelayAction = sceneAction;
            break;
         }
      }

      boolean alreadyExists = false;
      if (sameDelayAction != null) {
         List<HttpActionData> actions = sameDelayAction.getActions();
         if (actions != null && !actions.isEmpty()) {
            for (HttpActionData existing : actions) {
               // A duplicate is any call at that delay with the same service as the new one; when
               // editing, the edited step's own script calls were already removed above, before
               // this check.
               if (Intrinsics.areEqual(existing.getService(), action.getService())) {
                  alreadyExists = true;
                  break;
               }
            }
         }
      }

      if (alreadyExists) {
         this.showError(R.string.ui7_scenes_action_already_exists);
      } else {
         // A new step at the chosen delay holding only this call; selectedAction is null when
         // adding and non-null when editing.
         HttpSceneAction newAction = new HttpSceneAction(this.delay, CollectionsKt.mutableListOf(new HttpActionData[]{action}));
         this.actionPairSignal.postValue(new Pair<>(this.selectedAction, newAction));
      }
   }

   private static final boolean isCustomScriptAction(HttpActionData action) {
      return Intrinsics.areEqual(action.getAction(), HubScenesArgsMap.RUN_CUSTOM_SCRIPT_COMMAND.getMethodName());
   }

   public final void selectScript(LuaScriptItem itemViewData) {
      this.scriptName = itemViewData.getId();
      this.scriptParam = itemViewData.getName();
      this.selectedItem.postValue(itemViewData);
   }

   @Override
   public void onDelayChanged(int hours, int minutes, int seconds) {
      // Converts the picker to seconds: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
      this.delay = hours * 3600 + minutes * 60 + seconds;
   }
}
