/*
 * Shows a terms-of-service text bound to an observable field on TermsOfServiceViewModel.
 * setTermsViewModel marks bit 0x2, a change inside the observed eulaLink field marks bit 0x1
 * through onFieldChange, and invalidateAll marks bit 0x4. executeBindings then re-registers the
 * field and copies its current value into the text view. The included toolbar and root layout are
 * only held.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.services.billing.termsofservice.TermsOfServiceViewModel;

public class TermsOfServiceUi8BindingImpl extends TermsOfServiceBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;

	@Nullable
	private static final SparseIntArray viewsWithIds;

	@Nullable
	private final ToolbarBinding includeLayout;

	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	private final TextView termsText;

	private long dirtyFlags = -1L;

	static {
		includes = null;
		viewsWithIds = null;
	}

	public TermsOfServiceUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TermsOfServiceViewModel termsViewModel = this.termsViewModel;
		CharSequence eulaLinkGet = null;

		// Mask 7 covers all three bits, so any change re-reads the field. updateRegistration(0,
		// ...) moves the observer to the current view model's field, or drops it when that is
		// null, so later changes to eulaLink come back as local field 0.
		if((dirtyFlags & 7) != 0) {
			ObservableField<CharSequence> eulaLink = null;
			if(termsViewModel != null) {
				eulaLink = termsViewModel.eulaLink;
			}
			updateRegistration(0, eulaLink);

			if(eulaLink != null) {
				eulaLinkGet = eulaLink.get();
			}
		}
		if((dirtyFlags & 7) != 0) {
			// A null view model or field leaves eulaLinkGet null, which is passed to the text view
			// as is.
			TextViewBindingAdapter.setText(this.termsText, eulaLinkGet);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return (dirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0 :
				return onTermsChanged((ObservableField<CharSequence>) object, fieldId);
		}
		return false;
	}
	private boolean onTermsChanged(ObservableField<CharSequence> terms, int fieldId) {
		// Field id 0 stands for a change of the whole observable, which is how ObservableField
		// reports set(). Other ids are ignored and return false.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case BR.viewModel :
				setTermsViewModel((TermsOfServiceViewModel) variable);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setTermsViewModel(@Nullable TermsOfServiceViewModel TermsViewModel) {
		this.termsViewModel = TermsViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	private TermsOfServiceUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		this.includeLayout = (bindings[2] != null) ? ToolbarBinding.bind((View)bindings[2]) : null;
		this.rootLayout = (LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.termsText = (TextView)bindings[1];
		this.termsText.setTag(null);
		setRootTag(root);
		// Last step, after the text view is assigned, since the first bind writes to it.
		invalidateAll();
	}
}
