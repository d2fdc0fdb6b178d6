/*
 * Binds an HTTP request action editor screen to an HttpRequestActionViewModel. Five LiveData
 * values of the model feed texts, a switch, and the visibility of a progress bar and an icon. The
 * URL field writes user edits back through mUrlTextChanged, the switch calls setSecurityEnabled,
 * and seven clickable views route through numbered ClickBinding callbacks into onViewClicked,
 * which calls the matching model method. Change notices only set bits in mDirtyFlags under a lock
 * on the binding; executeBindings later takes the bits, re-reads and re-registers just the dirty
 * LiveData, and updates the views. The included toolbar binding, loadingView, is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.httprequest.HttpRequestActionViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class HttpRequestEditorBinding extends SceneHttpRequestActionBinding implements com.prilenia.listeners.ClickBinding.ClickCallback, com.prilenia.listeners.CheckedChangeBinding.CheckedCallback {

    /**
     * Describes the single include: the toolbar layout inside the root (slot 0), placed at slot
     * 11. It is filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 to 37, for views found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Private view at slot 9. Clicking it runs the test (callback 7), and its visibility follows
     * the test-in-progress value.
     */
    @NonNull
    private final ProgressBar mProgressBar;
    // listeners
    @Nullable
    private final View.OnClickListener mClickCallbackSix;
    /**
     * Switch listener with callback id 1; onCheckedAt does not check the id.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback;
    /**
     * Each click listener carries the id that onViewClicked switches on: Two on deleteIcon calls
     * onTestClicked, Three on headerIcon calls onSaveClicked, Four on footerText calls
     * onEditClicked, Five on headerText calls onAddHeaderClicked, Six on methodIcon and Seven on
     * the progress bar both call runTest, and Eight on sendButton calls emitSceneAction.
     */
    @Nullable
    private final View.OnClickListener mClickCallbackSeven;
    @Nullable
    private final View.OnClickListener mClickCallbackTwo;
    @Nullable
    private final View.OnClickListener mClickCallbackEight;
    @Nullable
    private final View.OnClickListener mClickCallbackFour;
    @Nullable
    private final View.OnClickListener mClickCallbackThree;
    @Nullable
    private final View.OnClickListener mClickCallbackFive;
    // Inverse Binding Event Handlers
    private InverseBindingListener mUrlTextChanged = new InverseBindingListener() {
        // This is the two-way half of the URL field: each text change in inputText is copied into
        // the model's url MutableLiveData with setValue, which must run on the main thread. When
        // the model or its url is null, the edit stays only in the view. The resulting LiveData
        // change sets bit 0x2 and rebinds the same text; the library's setText skips text that is
        // already equal, which stops an endless loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.url.getValue()
            //         is viewModel.url.o((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            // viewModel.url
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            HttpRequestActionViewModel viewModel = HttpRequestEditorBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The model is read at each edit, so a model swapped in with setViewModel receives
                // all later edits.
                viewModelUrl = viewModel.getUrl();

                if (viewModelUrl != null) {
                    // read viewModel.url.o((String) callbackArg_0)
                    viewModelUrl.setValue(callbackArg_0);
                }
            }
        }
    };

    static {
        // There are 38 slots: 0 to 10 are tagged views, 11 is the included toolbar, and 12 to 37
        // are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The three arrays are parallel, with one entry per include: root slot 0 includes
        // toolbar_layout into slot 11.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{11}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionTV, 12);
        sViewsWithIds.put(R.id.topContainer, 13);
        sViewsWithIds.put(R.id.urlTV, 14);
        sViewsWithIds.put(R.id.separatingLine1, 15);
        sViewsWithIds.put(R.id.skipSecurityTV, 16);
        sViewsWithIds.put(R.id.separatingLine2, 17);
        sViewsWithIds.put(R.id.separatingLine3, 18);
        sViewsWithIds.put(R.id.methodContainer, 19);
        sViewsWithIds.put(R.id.methodTV, 20);
        sViewsWithIds.put(R.id.separatingLine4, 21);
        sViewsWithIds.put(R.id.authenticationTV, 22);
        sViewsWithIds.put(R.id.separatingLine5, 23);
        sViewsWithIds.put(R.id.requestHeadersTV, 24);
        sViewsWithIds.put(R.id.separatingLine6, 25);
        sViewsWithIds.put(R.id.headersCL, 26);
        sViewsWithIds.put(R.id.headersRV, 27);
        sViewsWithIds.put(R.id.separatingLine7, 28);
        sViewsWithIds.put(R.id.runTV, 29);
        sViewsWithIds.put(R.id.separatingLine8, 30);
        sViewsWithIds.put(R.id.delayPicker, 31);
        sViewsWithIds.put(R.id.separatingLine9, 32);
        sViewsWithIds.put(R.id.separatingLine10, 33);
        sViewsWithIds.put(R.id.runCL, 34);
        sViewsWithIds.put(R.id.guidelineStart, 35);
        sViewsWithIds.put(R.id.testTV, 36);
        sViewsWithIds.put(R.id.separatingLine11, 37);
    }


    public HttpRequestEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 38-entry array using the tags, the
        // include table and the id map; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private HttpRequestEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the six cases of onFieldChange: five LiveData values
        // plus the included toolbar binding.
        super(bindingComponent, root, 6
        
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[22]
            , (DelayPicker) bindings[31]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (Guideline) bindings[35]
            , (ConstraintLayout) bindings[26]
            , (RecyclerView) bindings[27]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[24]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[34]
            , (TextView) bindings[29]
            , (Button) bindings[10]
            , (ScheduleBackTitleBarBinding) bindings[11]
            , (Switch) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[15]
            , (View) bindings[33]
            , (View) bindings[37]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[21]
            , (View) bindings[23]
            , (View) bindings[25]
            , (View) bindings[28]
            , (View) bindings[30]
            , (View) bindings[32]
            , (TextView) bindings[16]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[13]
            , (EditText) bindings[1]
            , (TextView) bindings[14]
            );
        // The binding tags that mapBindings used to find slots 0 to 10 are cleared once the views
        // are captured.
        this.headerText.setTag(null);
        this.headerIcon.setTag(null);
        this.footerText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[9];
        this.mProgressBar.setTag(null);
        this.deleteIcon.setTag(null);
        this.methodIcon.setTag(null);
        this.sendButton.setTag(null);
        // Links the included toolbar binding to this one as its containing binding, so its rebind
        // requests go through this binding.
        setContainedBinding(this.loadingView);
        this.enableSwitch.setTag(null);
        this.nameLabel.setTag(null);
        this.inputText.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mClickCallbackSix = new com.prilenia.listeners.ClickBinding(this, 6);
        mCheckedCallback = new com.prilenia.listeners.CheckedChangeBinding(this, 1);
        mClickCallbackSeven = new com.prilenia.listeners.ClickBinding(this, 7);
        mClickCallbackTwo = new com.prilenia.listeners.ClickBinding(this, 2);
        mClickCallbackEight = new com.prilenia.listeners.ClickBinding(this, 8);
        mClickCallbackFour = new com.prilenia.listeners.ClickBinding(this, 4);
        mClickCallbackThree = new com.prilenia.listeners.ClickBinding(this, 3);
        mClickCallbackFive = new com.prilenia.listeners.ClickBinding(this, 5);
        // Runs last, after the listeners exist, so the first pass (bit 0x80) installs non-null
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x80 is in every mask of executeBindings, so it refreshes every value, and it is
            // the only bit that installs the listeners. The assignment replaces the current bits
            // rather than adding to them.
            mDirtyFlags = 0x80L;
        }
        // Keeps the included toolbar in step; without this call, a full refresh would leave the
        // toolbar showing its old values.
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts, because executeBindings runs that
        // binding too.
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. An object of the wrong
        // type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((HttpRequestActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HttpRequestActionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every value mask (0xc1 to 0xd0), so all five LiveData are re-read and
            // re-registered from the new model. The listeners are installed only under 0x80 and
            // are not reinstalled; each one reads this.viewModel when it fires.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each case sets one dirty
        // bit and returns true, so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSkipSecurity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRunningFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMethod((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDelayPicker((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData and bindings report; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
     private boolean onChangeUrl(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
     private boolean onChangeSkipSecurity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSecurityEnabled, int fieldId) {
        // Slot 2 holds the LiveData from getTestRunClicked, so this bit, 0x4, drives the
        // visibility of the progress bar and methodIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
     private boolean onChangeRunningFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTestInProgress, int fieldId) {
        // Slot 3 holds the getSecurityEnabled LiveData; bit 0x8 updates the switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
     private boolean onChangeMethod(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRequestBody, int fieldId) {
        // Slot 4 holds the getRequestBody LiveData; bit 0x10 updates nameLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
     private boolean onChangeDelayPicker(ScheduleBackTitleBarBinding loadingView, int fieldId) {
        // Bit 0x20 appears in none of the masks in executeBindings. The included binding is
        // brought up to date by executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during the pass set new
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String viewModelDescriptionGet = null;
        LiveData<java.lang.String> viewModelDescription = null;
            java.lang.String viewModelUrlGet = null;
            boolean viewModelTestInProgressViewModelTestInProgressGetJavaLangBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
            java.lang.String viewModelRequestBodyGet = null;
        LiveData<java.lang.Boolean> viewModelSecurityEnabled = null;
        LiveData<java.lang.String> viewModelRequestBody = null;
            java.lang.Boolean viewModelSecurityEnabledget = null;
        LiveData<java.lang.Boolean> viewModelTestInProgress = null;
            java.lang.Boolean viewModelTestInProgressget = null;
            boolean viewModelSecurityEnabledJavaLangObjectNullViewModelSecurityEnabledGetJavaLangBooleanTrueViewModelSecurityEnabledJavaLangObjectNull = false;
            boolean viewModelTestInProgressViewModelTestInProgressGetJavaLangBooleanTrueInner = false;
        HttpRequestActionViewModel viewModel = this.viewModel;

        // The mask 0xc1 is 0x80 plus 0x40 plus 0x1: a full refresh, a new model, or a description
        // change. For example, after setViewModel the flags are 0x40, so every block below runs
        // except the listener block.
        if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getTitleText();
                    }
                    // Registering null, as happens when the model is null, drops the observer on
                    // the previously held LiveData, so the old model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelDescription);

                    // getValue may return null before the LiveData is set; setText then clears the
                    // footer text.
                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGet = viewModelDescription.getValue();
                    }
        }
        // The mask 0xc2 does the same for the URL shown in inputText.
        if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    updateLiveDataRegistration(1, viewModelUrl);

                    if (viewModelUrl != null) {
                        // read viewModel.url.getValue()
                        viewModelUrlGet = viewModelUrl.getValue();
                    }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.testInProgress
                        viewModelTestInProgress = viewModel.getTestRunClicked();
                    }
                    updateLiveDataRegistration(2, viewModelTestInProgress);

                    if (viewModelTestInProgress != null) {
                        // read viewModel.testInProgress.getValue()
                        viewModelTestInProgressget = viewModelTestInProgress.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. An unset test value therefore
                    // gives the progress bar false and methodIcon true, and the two flags are
                    // always opposite.
                    viewModelTestInProgressViewModelTestInProgressGetJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelTestInProgressget);
            viewModelTestInProgressViewModelTestInProgressGetJavaLangBooleanTrueInner = ViewDataBinding.safeUnbox(!viewModelTestInProgressViewModelTestInProgressGetJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.securityEnabled
                        viewModelSecurityEnabled = viewModel.getSecurityEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelSecurityEnabled);

                    if (viewModelSecurityEnabled != null) {
                        // read viewModel.securityEnabled.getValue()
                        viewModelSecurityEnabledget = viewModelSecurityEnabled.getValue();
                    }

                    // A null securityEnabled value leaves the switch unchecked.
                    viewModelSecurityEnabledJavaLangObjectNullViewModelSecurityEnabledGetJavaLangBooleanTrueViewModelSecurityEnabledJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelSecurityEnabledget);
        }
        // The mask 0xd0 is 0x80 plus 0x40 plus 0x10: a full refresh, a new model, or a request
        // body change.
        if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestBody
                        viewModelRequestBody = viewModel.getRequestBody();
                    }
                    updateLiveDataRegistration(4, viewModelRequestBody);

                    if (viewModelRequestBody != null) {
                        // read viewModel.requestBody.getValue()
                        viewModelRequestBodyGet = viewModelRequestBody.getValue();
                    }
        }
        // Runs only on full invalidation. The listeners are installed once and survive model
        // changes because each callback reads this.viewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBindingAdapters.setOnThrottledClick(this.headerText, mClickCallbackFive);
            ViewBindingAdapters.setOnThrottledClick(this.headerIcon, mClickCallbackThree);
            ViewBindingAdapters.setOnThrottledClick(this.footerText, mClickCallbackFour);
            ViewBindingAdapters.setOnThrottledClick(this.mProgressBar, mClickCallbackSeven);
            ViewBindingAdapters.setOnThrottledClick(this.deleteIcon, mClickCallbackTwo);
            ViewBindingAdapters.setOnThrottledClick(this.methodIcon, mClickCallbackSix);
            ViewBindingAdapters.setOnThrottledClick(this.sendButton, mClickCallbackEight);
            // The inverse listener is null, so the checked state reaches the model only through
            // setSecurityEnabled in onCheckedAt.
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, mCheckedCallback, null);
            // Only the text-attr-changed slot is set; the before, on and after text-change
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mUrlTextChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // footerText shows the value of getTitleText.
            TextViewBindingAdapter.setText(this.footerText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The progress bar and methodIcon get opposite flags, and the click callbacks on both
            // views run runTest.
            ViewBindingAdapters.setVisibleIf(this.mProgressBar, viewModelTestInProgressViewModelTestInProgressGetJavaLangBooleanTrue);
            ViewBindingAdapters.setVisibleIf(this.methodIcon, viewModelTestInProgressViewModelTestInProgressGetJavaLangBooleanTrueInner);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The adapter's setChecked skips the call when the state already matches, so a rebind
            // does not fire onCheckedAt again with the same value.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelSecurityEnabledJavaLangObjectNullViewModelSecurityEnabledGetJavaLangBooleanTrueViewModelSecurityEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // nameLabel shows the value of getRequestBody.
            TextViewBindingAdapter.setText(this.nameLabel, viewModelRequestBodyGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // When the user typed this value, the adapter sees equal text and leaves the field
            // untouched.
            TextViewBindingAdapter.setText(this.inputText, viewModelUrlGet);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's own
        // views are updated.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int callbackId, View callbackArg) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HttpRequestActionViewModel viewModel = this.viewModel;

        // callbackId comes from the ClickBinding listener that fired; the listener fields show
        // which view owns which id. Ids with no case do nothing, and every case is skipped when no
        // model is set.
        switch(callbackId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTestClicked();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveClicked();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEditClicked();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddHeaderClicked();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.runTest();
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.runTest();
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitSceneAction();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the toolbar's LiveData observers follow the same lifecycle;
        // LiveData bindings receive updates only once they have an owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void onCheckedAt(int callbackId, CompoundButton compoundButton, boolean isChecked) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HttpRequestActionViewModel viewModel = this.viewModel;

        // callbackId is not checked because the switch is the only checked-change source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setSecurityEnabled(isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.testInProgress
        flag 3 (0x8L): viewModel.securityEnabled
        flag 4 (0x10L): viewModel.requestBody
        flag 5 (0x20L): loadingView
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
