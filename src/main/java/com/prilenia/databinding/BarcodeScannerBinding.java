/*
 * Binds a scanner screen's views to a QrScanViewModel. The constructor maps the inflated tree into
 * a view array, passes the views to the superclass and schedules a first bind. executeBindings
 * then applies only what the dirty bits mark. setQrViewModel sets bit 0x1, invalidateAll sets bit
 * 0x2, and a click on the action button reaches the view model through onViewClicked.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.addcontroller.qr.QrScanViewModel;
import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;
import com.lordemex.android.R;

public class BarcodeScannerBinding extends QrScannerBinding implements ClickBinding.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;

	@Nullable
	private static final SparseIntArray viewsWithIds;

	private final View.OnClickListener scanListener;

	/**
	 * Pending-work bits, read and cleared under the instance lock. The initial all-ones value is
	 * replaced by 0x2 when the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;

	static {
		includes = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.include, 5);
		viewsWithIds.put(R.id.preview_view, 6);
		viewsWithIds.put(R.id.graphicOverlay, 7);
		viewsWithIds.put(R.id.image_and_hint, 8);
		viewsWithIds.put(R.id.view, 9);
	}

	public BarcodeScannerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock, so a bit set while this pass runs survives for the
		// next pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int iconRes = 0;
		QrScanViewModel qrViewModel = this.qrViewModel;

		// Mask 3 covers both bits. Example: after only setQrViewModel the flags are 0x1, so 1 & 3
		// is nonzero and the icon is refreshed, while 1 & 2 is zero and the listener and texts are
		// skipped. A null view model leaves iconRes at 0.
		if((dirtyFlags & 3) != 0 && qrViewModel != null) {
			iconRes = qrViewModel.getScanHintResId();
		}
		if((3 & dirtyFlags) != 0) {
			ViewBindingAdapters.setImageResIfNotNull(this.iconView, iconRes);
		}
		// Only a full invalidation applies these, since none of them reads the view model.
		if((dirtyFlags & 2) != 0) {
			this.actionButton.setOnClickListener(scanListener);
			OldBaseTextBindingMethods.highlightIfEnabled(this.subtitleText, subtitleText.getResources().getString(R.string.ui8_m_barcodes));
			OldBaseTextBindingMethods.highlightIfEnabled(this.titleText, titleText.getResources().getString(R.string.ui8_m_barcodes_highlighted_area));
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
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void onViewClicked(int id, View view) {
		QrScanViewModel qrViewModel = this.qrViewModel;
		boolean qrViewModelBoolean = (qrViewModel) != (null);
		if (qrViewModelBoolean) {
			qrViewModel.openManualEntry();
		}
	}
	/**
	 * Handles only variable id 20, the id setQrViewModel reports. Any other id returns false, so
	 * the caller knows it was not taken.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case 20 :
				setQrViewModel((QrScanViewModel) variable);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setQrViewModel(@Nullable QrScanViewModel QrViewModel) {
		this.qrViewModel = QrViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	private BarcodeScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (GraphicOverlay)bindings[7], (LinearLayout)bindings[8], (ImageView)bindings[2], (bindings[5] != null) ? ToolbarBinding.bind((View)bindings[5]) : null, (Button)bindings[4], (PreviewView)bindings[6], (TextView)bindings[3], (TextView)bindings[1], (View)bindings[9]);
		this.rootLayout.setTag(null);
		this.iconView.setTag(null);
		this.actionButton.setTag(null);
		this.subtitleText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		this.scanListener = new ClickBinding(this, 1);
		invalidateAll();
	}
}
