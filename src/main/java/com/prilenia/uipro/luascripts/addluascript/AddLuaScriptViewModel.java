/*
 * Backs the screen that creates a new Lua script or edits an existing one, holding the title, name
 * and code as LiveData for the view. Calling loadScript first switches to edit mode and fills name
 * and code from the repository. validateAndSave then checks both fields and calls createScript or
 * updateScript depending on that mode. Results come back through callback objects: a failure shows
 * a warning and prints the trace, and a successful update marks back as pressed. A successful
 * create either posts the close event or marks back as pressed, depending on the backPressed flag.
 */
package com.prilenia.uipro.luascripts.addluascript;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.luascripts.LuaScriptItemViewData;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.app.data.repository.nma.SceneRepository;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Script;
import com.lordemex.domain.util.RxTransformersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This {@link BaseViewModel} class
 * is responsible for the logic and
 * the data of {@link AddLuaScriptActivity}
 * <p>
 * It is responsible for adding or modifying a Lua script
 * and communicates with {@link SceneRepository}
 */
public final class AddLuaScriptViewModel extends BaseViewModel implements TitledScreen {

    // Set to true if we are in edit mode
    private boolean isEditMode;

    // When set, a successful create posts the close event instead of marking back as pressed
    private boolean backPressed;

    // This is the id of the script to be edited (only in edit mode)
    private String scriptId = "";

    /**
     * Receives true through postValue when a create succeeds while backPressed is set.
     */
    private final SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();


    private final SceneRepository sceneRepository;

    private final DiffUtil.ItemCallback<LuaScriptItemViewData> itemCallback = new DiffUtil.ItemCallback<LuaScriptItemViewData>() {
        @Override
        public boolean areContentsTheSame(LuaScriptItemViewData oldItem, LuaScriptItemViewData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }


        @Override
        public boolean areItemsTheSame(LuaScriptItemViewData oldItem, LuaScriptItemViewData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };


    private final MutableLiveData<CharSequence> titleText;

    private final MutableLiveData<String> scriptName;

    private final MutableLiveData<String> scriptCode;

    private final MutableLiveData<Boolean> isSaveEnabled;

    private final MutableLiveData<Boolean> isSaving;


    public AddLuaScriptViewModel(Application application,
                                 SceneRepository sceneRepository) {

        super(application);
        this.sceneRepository = sceneRepository;
        String initTitle = this.getString(R.string.ui8_new_lua_script);
        // Starts with the new-script title; loading a script does not change it.
        this.titleText = new MutableLiveData(initTitle);
        this.isSaveEnabled = new MutableLiveData(true);
        // isSaving starts with the value of isSaveEnabled, which was just set to true, so both
        // begin true.
        MutableLiveData savingData = this.isSaving = new MutableLiveData();
        Boolean saveEnabled = this.isSaveEnabled.getValue();
        savingData.setValue(saveEnabled);
        this.scriptId = "";
        this.scriptName = new MutableLiveData("");
        this.scriptCode = new MutableLiveData("");
    }


    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return this.titleText;
    }


    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.isSaveEnabled;
    }

    @Override
    public void bind(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Calls the inherited setIsBackPressed, not setBackPressed, so this class's backPressed
        // field is left unchanged.
        this.setIsBackPressed(true);
    }

    public final MutableLiveData<String> getScriptName() {
        return this.scriptName;
    }

    public final MutableLiveData<String> getScriptCode() {
        return this.scriptCode;
    }

    public final void loadScript(String scriptId) {
        Intrinsics.checkNotNullParameter(scriptId, "scriptId");
        // Edit mode and the id are stored before the request, and edit mode is never cleared.
        // Every later save on this instance therefore becomes an update of this id, even if the
        // load fails.
        this.isEditMode = true;
        this.scriptId = scriptId;

        class ScriptLoaded extends Lambda implements Function1 {
            public void handleScript(Script script) {
                Intrinsics.checkNotNullParameter(script, "script");
                // LiveData.setValue must run on the main thread, so the loaded result has to be
                // delivered there.
                scriptName.setValue(script.getName());
                scriptCode.setValue(script.getCode());
            }

            @Override
            public Object invoke(Object value) {
                this.handleScript((Script) value);
                return Unit.INSTANCE;
            }

            ScriptLoaded() {
                super(1);
            }
        }
        // A failed load only prints the stack trace; name and code keep their previous values,
        // which are empty by default.
        this.safeSubscribe(RxTransformersKt.applyIoMainSingle(this.sceneRepository.getScript(this.scriptId)), new ScriptLoaded(), PrintStackTraceErrorHandler.INSTANCE);
    }

    public final SingleLiveEvent<Boolean> getCloseEvent() {
        return this.closeEvent;
    }

    /**
     * Only reached through validateAndSave, which has already rejected a null or empty name or
     * code, so the non-null checks below hold.
     */
    private final void saveScript() {
        if (this.isEditMode) {
            SceneRepository repository = this.sceneRepository;
            String editedScriptId = this.scriptId;
            // Name and code are read now, so edits made while the request is running do not change
            // what is sent.
            Object nameValue = this.scriptName.getValue();
            Intrinsics.checkNotNull(nameValue);
            Intrinsics.checkNotNullExpressionValue(nameValue, "scriptName.value!!");
            String name = (String) nameValue;


            Object codeValue = this.scriptCode.getValue();
            Intrinsics.checkNotNull(codeValue);
            Intrinsics.checkNotNullExpressionValue(codeValue, "scriptCode.value!!");
            String code = (String) codeValue;


            class UpdateSuccess extends Lambda implements Function1 {
                public void handleResult(ResultCommon it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A successful update always marks back as pressed; unlike create, it never
                    // looks at the backPressed field or posts the close event.
                    setIsBackPressed(true);
                }

                @Override
                public Object invoke(Object value) {
                    this.handleResult((ResultCommon) value);
                    return Unit.INSTANCE;
                }

                UpdateSuccess() {
                    super(1);
                }
            }

            class UpdateError extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    this.invoke((Throwable) value);
                    return Unit.INSTANCE;
                }

                public void invoke(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A failure shows the generic add-script warning and prints the trace; the
                    // user's input stays in place for another attempt.
                    AddLuaScriptViewModel.this.showError(R.string.ui8_add_lua_script_warning);
                    it.printStackTrace();
                }

                UpdateError() {
                    super(1);
                }
            }
            this.safeSubscribe(RxTransformersKt.applyIoMainSingle(repository.updateScript(editedScriptId, name, code)), new UpdateSuccess(), new UpdateError());
        } else {

            SceneRepository repository = this.sceneRepository;

            Object nameValue = this.scriptName.getValue();
            Intrinsics.checkNotNull(nameValue);
            Intrinsics.checkNotNullExpressionValue(nameValue, "scriptName.value!!");
            String name = (String) nameValue;




            Object codeValue = this.scriptCode.getValue();
            Intrinsics.checkNotNull(codeValue);
            Intrinsics.checkNotNullExpressionValue(codeValue, "scriptCode.value!!");
            String code = (String) codeValue;


            class CreateSuccess extends Lambda implements Function1 {

                public void handleResult(ResultCommon it) {

                    Intrinsics.checkNotNullParameter(it, "it");
                    // Example: if setBackPressed(true) was called earlier, a successful create
                    // posts true to the close event; if the field is still false, it calls
                    // setIsBackPressed(true) instead.
                    if (AddLuaScriptViewModel.isBackPressed(AddLuaScriptViewModel.this)) {
                        // postValue can be called from any thread and delivers the value on the
                        // main thread later.
                        AddLuaScriptViewModel.this.getCloseEvent().postValue(true);
                    } else {
                        AddLuaScriptViewModel.this.setIsBackPressed(true);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    this.handleResult((ResultCommon) value);
                    return Unit.INSTANCE;
                }

                CreateSuccess() {
                    super(1);
                }
            }

            class CreateError extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    this.invoke((Throwable) value);
                    return Unit.INSTANCE;
                }

                public void invoke(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AddLuaScriptViewModel.this.showError(R.string.ui8_add_lua_script_warning);
                    it.printStackTrace();
                }

                CreateError() {
                    super(1);
                }
            }
            // Create sends only name and code; scriptId stays empty in this mode.
            this.safeSubscribe(RxTransformersKt.applyIoMainSingle(repository.createScript(name, code)), new CreateSuccess(), new CreateError());
        }
    }

    /**
     * The only writer of backPressed; the create success path reads it through isBackPressed.
     */
    public final void setBackPressed(boolean backPressed) {
        this.backPressed = backPressed;
    }


    /**
     * Static accessor the create callback uses to read the backPressed field of the given view
     * model.
     */
    public static final boolean isBackPressed(AddLuaScriptViewModel viewModel) {
        return viewModel.backPressed;
    }


    /**
     * Name is checked before code, so when both are empty only the empty-name warning appears.
     * Example: name "demo" with code null shows the empty-code warning and sends nothing, while
     * both non-empty proceeds to saveScript.
     */
    public final void validateAndSave() {
        CharSequence name = this.scriptName.getValue();
        if (name == null || name.length() == 0) {
            this.showError(R.string.ui8_empty_name_warning);
        } else {
            CharSequence code = this.scriptCode.getValue();
            if (code == null || code.length() == 0) {
                this.showError(R.string.ui8_empty_code_warning);
            } else {
                this.saveScript();
            }
        }
    }


}
