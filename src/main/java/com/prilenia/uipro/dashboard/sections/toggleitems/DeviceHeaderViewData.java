/*
 * Holds one section header of the toggle-item dialog: its group name, the label that marks the
 * no-room group, and whether a select-all control shows. The select-all text sits in an observable
 * field that views can bind, and updateSelectAllLabel switches it between two string resources.
 * Equality and hashing cover the name, the no-room label and the visibility, but not the label
 * text.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems;

import androidx.databinding.ObservableField;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceHeaderViewData implements Comparable<DeviceHeaderViewData> {
	private final String name;
	private final String noRoomDefault;
	private final ObservableField<String> selectAllLabel;
	private boolean selectAllVisible;

	public DeviceHeaderViewData(String name, String noRoomDefault, boolean selectAllVisible) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(noRoomDefault, "noRoomDefault");
		this.name = name;
		this.noRoomDefault = noRoomDefault;
		this.selectAllVisible = selectAllVisible;
		// Starts with the select-all text, which is the same string the true branch of
		// updateSelectAllLabel sets.
		this.selectAllLabel = new ObservableField<>(Injection.provideContext().getString(R.string.ui7_selectAll));
	}

	public final void updateSelectAllLabel(boolean isSelected) {

		ObservableField<String> property = selectAllLabel;
		// True picks the select-all string and false the unselect-all one; the context is fetched
		// from Injection on each call.
		property.set(isSelected ?
				Injection.provideContext().getString(R.string.ui7_selectAll) :
				Injection.provideContext().getString(R.string.ui7_unselectAll)

		);

	}

	// the "no room" header always sorts last
	@Override
	public int compareTo(DeviceHeaderViewData deviceHeaderViewData) {
		Intrinsics.checkNotNullParameter(deviceHeaderViewData, "other");
		// Example: comparing a header named Kitchen with one named as the no-room label skips this
		// check and hits the next one, which returns -1, so Kitchen goes first. Two ordinary names
		// fall through to case-sensitive String order.
		if (Intrinsics.areEqual(this.name, this.noRoomDefault)) {
			return 1;
		}
		if (Intrinsics.areEqual(deviceHeaderViewData.name, this.noRoomDefault)) {
			return -1;
		}
		return this.name.compareTo(deviceHeaderViewData.name);
	}

	public final String getName() {
		return this.name;
	}

	public final ObservableField<String> getSelectAllLabel() {
		return this.selectAllLabel;
	}

	public final boolean isSelectAllVisible() {
		return this.selectAllVisible;
	}

	public final void setSelectAllVisible(boolean selectAllVisible) {
		this.selectAllVisible = selectAllVisible;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof DeviceHeaderViewData)) {
				return false;
			}
			DeviceHeaderViewData deviceHeaderViewData = (DeviceHeaderViewData) obj;
			if (!Intrinsics.areEqual(this.name, deviceHeaderViewData.name) || !Intrinsics.areEqual(this.noRoomDefault, deviceHeaderViewData.noRoomDefault) || this.selectAllVisible != deviceHeaderViewData.selectAllVisible) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Mixes the same three fields that equals compares. Example: a name hash of 1 and a label
		// hash of 2 give (1*31+2)*31 = 1023, plus 1 when visible, so 1024.
		int nameHash = ((this.name.hashCode() * 31) + this.noRoomDefault.hashCode()) * 31;
		boolean visible = this.selectAllVisible;
		int visibleHash = visible ? 1 : 0;
		return nameHash + visibleHash;
	}

	@Override
	public String toString() {
		String name = this.name;
		String noRoomDefault = this.noRoomDefault;
		boolean visible = this.selectAllVisible;
		return "DeviceHeaderViewData(name=" + name + ", noRoomDefault=" + noRoomDefault + ", selectAllVisibility=" + visible + ")";
	}
}
