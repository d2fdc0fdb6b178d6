/*
 * Declares the binding for the scene_details_fragment layout, holding final references to its
 * containers, two recycler views, text and image views, a name input, a save button and an
 * included title bar binding. Code gets an instance from inflate, which uses the default binding
 * component and inflates the layout without a parent. The protected constructor only stores the
 * references it receives. The view model reaches the layout through the abstract setViewModel, so
 * the concrete subclass decides how a new model updates the views.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;

public abstract class SceneDetailsBinding extends ViewDataBinding {

	/**
	 * Inflates the view and obtains the binding.
	 */
	public static SceneDetailsBinding inflate (LayoutInflater inflater) {
		// DataBindingUtil returns whatever default component was registered, which is null when
		// none was set.
		return inflateInternal (inflater, androidx.databinding.DataBindingUtil.getDefaultComponent ());
	}

	/**
	 * Inflates the view and obtains the binding.
	 */
	@Deprecated
	public static SceneDetailsBinding inflateInternal (LayoutInflater inflater, Object component) {
		// The root is inflated detached, with a null parent and attach false, so it gets no parent
		// layout parameters until the caller adds it to a container.
		return (SceneDetailsBinding) ViewDataBinding.inflateInternal (inflater, R.layout.scene_details_fragment, null, false, component);
	}

	public final LinearLayout contentLayout;
	public final LinearLayout filtersLayout;
	public final RecyclerView triggersRecycler;
	public final TextView titleText;
	public final LinearLayout triggersContainer;
	public final LinearLayout actionsContainer;
	public final RecyclerView actionsRecycler;
	public final TextView actionsHeader;
	public final LinearLayout timersContainer;
	public final LinearLayout modesContainer;
	public final TextView modesTitle;
	public final TextView modesValue;
	public final LinearLayout groupsContainer;
	public final LinearLayout conditionContainer;
	public final LinearLayout delayContainer;
	public final TextView delayText;
	public final TextView delayUnit;
	public final ImageView deleteIcon;
	public final LinearLayout nameContainer;
	public final TextView nameText;
	public final LinearLayout saveContainer;
	public final Button saveButton;
	public final EditText nameInput;
	public final ImageView helpIcon;
	public final LinearLayout footerContainer;
	/**
	 * backTitleBar is the binding of an included layout rather than a view, so its own views are
	 * reached through that binding's fields.
	 */
	public final ScheduleBackTitleBarBinding backTitleBar;

	public final TextView footerText;
	public final LinearLayout optionsContainer;
	public final LinearLayout bottomContainer;
	public final TextView bottomText;

	/**
	 * Starts null; this class never reads or writes it, and leaves both to subclasses through
	 * setViewModel.
	 */
	protected com.prilenia.uipro.scenes.details.SceneEditorViewModel viewModel;

	/**
	 * Views arrive positionally, so two arguments of the same type, such as the many
	 * LinearLayouts, can be swapped without a compile error while silently binding the wrong view.
	 */
	protected SceneDetailsBinding (Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, LinearLayout filtersLayout, androidx.recyclerview.widget.RecyclerView triggersRecycler, TextView titleText, LinearLayout triggersContainer, LinearLayout actionsContainer, androidx.recyclerview.widget.RecyclerView actionsRecycler, TextView actionsHeader, LinearLayout timersContainer, LinearLayout modesContainer, TextView modesTitle, TextView modesValue, LinearLayout groupsContainer, LinearLayout conditionContainer, LinearLayout delayContainer, TextView delayText, TextView delayUnit, ImageView deleteIcon, LinearLayout nameContainer, TextView nameText, LinearLayout saveContainer, Button saveButton, EditText nameInput, ImageView helpIcon, LinearLayout footerContainer, ScheduleBackTitleBarBinding backTitleBar, TextView footerText, LinearLayout optionsContainer, LinearLayout bottomContainer, TextView bottomText) {
		// _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
		// fields from it.
		super (_bindingComponent, _root, _localFieldCount);
		this.contentLayout = contentLayout;
		this.filtersLayout = filtersLayout;
		this.triggersRecycler = triggersRecycler;
		this.titleText = titleText;
		this.triggersContainer = triggersContainer;
		this.actionsContainer = actionsContainer;
		this.actionsRecycler = actionsRecycler;
		this.actionsHeader = actionsHeader;
		this.timersContainer = timersContainer;
		this.modesContainer = modesContainer;
		this.modesTitle = modesTitle;
		this.modesValue = modesValue;
		this.groupsContainer = groupsContainer;
		this.conditionContainer = conditionContainer;
		this.delayContainer = delayContainer;
		this.delayText = delayText;
		this.delayUnit = delayUnit;
		this.deleteIcon = deleteIcon;
		this.nameContainer = nameContainer;
		this.nameText = nameText;
		this.saveContainer = saveContainer;
		this.saveButton = saveButton;
		this.nameInput = nameInput;
		this.helpIcon = helpIcon;
		this.footerContainer = footerContainer;
		this.backTitleBar = backTitleBar;
		this.footerText = footerText;
		this.optionsContainer = optionsContainer;
		this.bottomContainer = bottomContainer;
		this.bottomText = bottomText;
	}

	/**
	 * Implementations receive the model exactly as passed, null included, and decide how the views
	 * react.
	 */
	public abstract void setViewModel (com.prilenia.uipro.scenes.details.SceneEditorViewModel viewModel);
}
