/*
 * Binds a bottom-sheet layout to an EulaViewModel held in the eulaPresenter field, turning eleven
 * of its observables into text, visibility, alpha, translation, image and bottom-sheet settings on
 * the views. Each observable owns one bit in mDirtyFlags, and its change handler sets that bit.
 * setEulaPresenter sets bit 0x1000 and invalidateAll sets bit 0x2000. executeBindings takes and
 * clears the flags under the lock, re-reads and re-registers only the observables whose own bit,
 * the presenter bit or the full bit is set, and then pushes those values to the views. The
 * constructor ends with invalidateAll, so the first pass covers every view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.addcontroller.eula.EulaPresenter;
import com.prilenia.ui8.addcontroller.eula.EulaViewModel;

public class EulaBottomSheetBinding extends FragmentCongratulationDeviceInfoUi8Binding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the mapBindings
     * array (9 to 12), so the constructor can still hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.lordemex.android.R.id.top_layout, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.guidelineStart, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.guidelineEnd, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.separatorEulaBottomSheet, 12);
    }

    /**
     * Bits 1 through 1024 belong to local fields 0 to 10, bit 4096 marks a new presenter and bit
     * 8192 marks a full rebind. All access is guarded by this, and the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root CoordinatorLayout taken from slot 0; it is kept here so its tag can be cleared.
     */
    private final CoordinatorLayout mRoot;

    public EulaBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and returns 13 slots; slot 0 is the root, and
        // slots 9 to 12 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    private EulaBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 11 passed up is the number of local observable fields, matching cases 0 to 10 in
        // onFieldChange and the ids used with updateRegistration.
        super(bindingComponent, root, 11, (LinearLayout) objects[6], (ImageView) objects[3], (TextView) objects[7], (TextView) objects[8], (Guideline) objects[11], (Guideline) objects[10], (TextView) objects[5], (View) objects[12], (TextView) objects[4], (TextView) objects[1], (ConstraintLayout) objects[9], (TextView) objects[2]);
        // Bound views are located through their layout tags, and those tags are cleared once the
        // references are held.
        this.eulaLayout.setTag(null);
        this.logoImage.setTag(null);
        this.acceptText.setTag(null);
        this.bodyText.setTag(null);
        this.declineText.setTag(null);
        this.mRoot = (CoordinatorLayout) objects[0];
        this.mRoot.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This sets only bit 0x2000, but every block in executeBindings tests a mask that contains
        // it, so the first pass reads all observables and sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops individual bits; this loses nothing, because
            // 0x2000 alone selects every block.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; an unknown
        // index returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitleText((ObservableField) object, fieldId);
            case 2:
                return onChangeGuideline((ObservableInt) object, fieldId);
            case 3:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeTitleText((ObservableField) object, fieldId);
            case 6:
                return onChangeBody((ObservableField) object, fieldId);
            case 7:
                return onChangeBlockedState((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeSheetState((ObservableInt) object, fieldId);
            case 9:
                return onChangeSheetCallback((ObservableField) object, fieldId);
            case 10:
                return onChangeOffset((ObservableFloat) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(ObservableField<CharSequence> objectObservableValue, int fieldId) {
        // fieldId 0 means the whole observable changed; any other property id is ignored and
        // reported as no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitleText(ObservableField<String> objectObservableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeGuideline(ObservableInt objectObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 selects the 0x3004 block, which reads sheetState and applies it as
            // translationY.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeEnabled(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 selects the 0x3008 block, whose continueEnabled value is inverted into
            // layoutHidden.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeVisibility(ObservableInt objectObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeTitleText(ObservableField<String> objectObservableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeBody(ObservableField<CharSequence> objectObservableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeBlockedState(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 128 selects the 0x3080 block, which inverts linkVisible to hide or show
            // acceptText.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeSheetState(ObservableInt objectObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeSheetCallback(ObservableField<BottomSheetBehavior.BottomSheetCallback> objectObservableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 512 selects the 0x3200 block, which hands sheetCallback to eulaLayout.
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeOffset(ObservableFloat objectObservableFloat, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1024 selects the 0x3400 block, which applies sheetAlpha to four text views.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 20 goes to setEulaViewModel and id 4 goes to setEulaPresenter; a value of
        // the wrong type throws ClassCastException at the cast. An id matching neither returns
        // false.
        if (20 == variableId) {
            setEulaViewModel((EulaPresenter) value);
        } else if (4 == variableId) {
            setEulaPresenter((EulaViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEulaViewModel(EulaPresenter eulaViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.eulaViewModel = eulaViewModel;
    }

    @Override
    public void setEulaPresenter(EulaViewModel eulaPresenter) {
        this.eulaPresenter = eulaPresenter;
        synchronized (this) {
            // Bit 0x1000 is part of every per-observable mask, so the next pass re-reads and
            // re-registers all eleven observables of the new presenter.
            this.mDirtyFlags |= 4096;
        }
        // Notifies listeners of property id 4, the same id that setVariable routes here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the same lock the change handlers use, so a
        // change arriving during the pass sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EulaViewModel eulaPresenter = this.eulaPresenter;
        int translationValue;
        int logoResourceValue;
        String titleTextString;
        boolean termsHidden;
        BottomSheetBehavior.BottomSheetCallback sheetCallbackValue;
        CharSequence bodyCharSequence;
        String subtitleTextString;
        boolean layoutHidden;
        CharSequence headerCharSequenceValue;
        float alphaValue;
        int peekHeightValue;
        // 0x37ff covers all eleven observable bits plus the presenter and full-rebind bits. With
        // none of them set, every value falls to its default, and none of the apply blocks below
        // runs, since each of their masks lies inside 0x37ff.
        if ((0x37ffL & dirtyFlags) != 0) {
            // Example: after onChangeHeader, dirtyFlags is 1, so 1 & 0x3001 is nonzero and only
            // this read runs. The other values keep their defaults, and their apply blocks are
            // skipped.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<CharSequence> headerObservableValue = eulaPresenter != null ? eulaPresenter.welcomeText : null;
                // Re-registering on each read keeps local field 0 listening to whichever
                // ObservableField the current presenter holds; a null presenter passes null here.
                updateRegistration(0, headerObservableValue);
                headerCharSequenceValue = headerObservableValue != null ? headerObservableValue.get() : null;
            } else {
                headerCharSequenceValue = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> subtitleObservableValue = eulaPresenter != null ? eulaPresenter.macAddress : null;
                updateRegistration(1, subtitleObservableValue);
                subtitleTextString = subtitleObservableValue != null ? subtitleObservableValue.get() : null;
            } else {
                subtitleTextString = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableInt translationObservableInt = eulaPresenter != null ? eulaPresenter.sheetState : null;
                updateRegistration(2, translationObservableInt);
                // A null presenter or observable yields 0, which is then applied as a translation
                // of 0.
                translationValue = translationObservableInt != null ? translationObservableInt.get() : 0;
            } else {
                translationValue = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableBoolean enabledObservableBoolean = eulaPresenter != null ? eulaPresenter.continueEnabled : null;
                updateRegistration(3, enabledObservableBoolean);
                // Inverts continueEnabled: true shows eulaLayout, while false, a null observable
                // or a null presenter all give layoutHidden true.
                layoutHidden = !(enabledObservableBoolean != null ? enabledObservableBoolean.get() : false);
            } else {
                layoutHidden = false;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableInt logoObservableInt = eulaPresenter != null ? eulaPresenter.colorValue : null;
                updateRegistration(4, logoObservableInt);
                logoResourceValue = logoObservableInt != null ? logoObservableInt.get() : 0;
            } else {
                logoResourceValue = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> titleTextObservableValue = eulaPresenter != null ? eulaPresenter.serialNumber : null;
                updateRegistration(5, titleTextObservableValue);
                titleTextString = titleTextObservableValue != null ? titleTextObservableValue.get() : null;
            } else {
                titleTextString = null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<CharSequence> bodyObservableValue = eulaPresenter != null ? eulaPresenter.linkText : null;
                updateRegistration(6, bodyObservableValue);
                bodyCharSequence = bodyObservableValue != null ? bodyObservableValue.get() : null;
            } else {
                bodyCharSequence = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableBoolean blockedObservableBoolean = eulaPresenter != null ? eulaPresenter.linkVisible : null;
                updateRegistration(7, blockedObservableBoolean);
                // Same inversion for linkVisible: when it is false or missing, termsHidden is true
                // and acceptText is hidden.
                termsHidden = !(blockedObservableBoolean != null ? blockedObservableBoolean.get() : false);
            } else {
                termsHidden = false;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableInt peekHeightObservableInt = eulaPresenter != null ? eulaPresenter.peekHeight : null;
                updateRegistration(8, peekHeightObservableInt);
                peekHeightValue = peekHeightObservableInt != null ? peekHeightObservableInt.get() : 0;
            } else {
                peekHeightValue = 0;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<BottomSheetBehavior.BottomSheetCallback> sheetCallbackObservableValue = eulaPresenter != null ? eulaPresenter.sheetCallback : null;
                updateRegistration(9, sheetCallbackObservableValue);
                sheetCallbackValue = sheetCallbackObservableValue != null ? sheetCallbackObservableValue.get() : null;
            } else {
                sheetCallbackValue = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableFloat alphaObservableFloat = eulaPresenter != null ? eulaPresenter.sheetAlpha : null;
                updateRegistration(10, alphaObservableFloat);
                alphaValue = alphaObservableFloat != null ? alphaObservableFloat.get() : 0.0F;
            } else {
                alphaValue = 0.0F;
            }
        } else {
            headerCharSequenceValue = null;
            sheetCallbackValue = null;
            titleTextString = null;
            subtitleTextString = null;
            bodyCharSequence = null;
            layoutHidden = false;
            peekHeightValue = 0;
            alphaValue = 0.0F;
            logoResourceValue = 0;
            translationValue = 0;
            termsHidden = false;
        }
        // Each apply step is guarded by the same mask as the read that produced its value, so a
        // view is only touched when its source was re-read in this pass.
        if ((dirtyFlags & 0x3200L) != 0) {
            ViewBindingAdapters.setPeekCallback(eulaLayout, sheetCallbackValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ViewBindingAdapters.setHiddenKeepingSpace(eulaLayout, layoutHidden);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            ViewBindingAdapters.setPeekHeight(eulaLayout, peekHeightValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            GlideBindingMethods.loadResourceImage(logoImage, logoResourceValue);
        }
        // Only bit 0x2000 triggers this, so the highlighted terms string is set on the first pass
        // and after invalidateAll, but not when the presenter changes.
        if ((0x2000L & dirtyFlags) != 0) {
            OldBaseTextBindingMethods.setHighlight(acceptText, acceptText.getResources().getString(com.lordemex.android.R.string.ui8_m_terms_and_conditions));
        }
        if ((0x3080L & dirtyFlags) != 0) {
            ViewBindingAdapters.setHiddenKeepingSpace(acceptText, termsHidden);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // welcomeText goes into subtitleText, serialNumber into bodyText, macAddress into
            // acceptText, and linkText into footerText. The view names do not match the field
            // names.
            TextViewBindingAdapter.setText(subtitleText, headerCharSequenceValue);
        }
        if ((0x3020L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(bodyText, titleTextString);
        }
        // bodyText and acceptText both get the same sheetState value as translationY; the SDK
        // check skips this below API 11.
        if ((dirtyFlags & 0x3004L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            float translation = translationValue;
            bodyText.setTranslationY(translation);
            acceptText.setTranslationY(translation);
        }
        // One sheetAlpha value fades all four text views together.
        if ((0x3400L & dirtyFlags) != 0) {
            ViewBindingAdapters.setViewAlpha(bodyText, alphaValue);
            ViewBindingAdapters.setViewAlpha(acceptText, alphaValue);
            ViewBindingAdapters.setViewAlpha(declineText, alphaValue);
            ViewBindingAdapters.setViewAlpha(footerText, alphaValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // acceptText also receives the highlight and the hidden state set above, so all three
            // come from different observables.
            TextViewBindingAdapter.setText(acceptText, subtitleTextString);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(footerText, bodyCharSequence);
        }
    }
}
