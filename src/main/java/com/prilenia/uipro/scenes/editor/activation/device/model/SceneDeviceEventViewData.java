/*
 * Holds the state of one device event row in the scene editor and exposes it as data-binding
 * observables. The constructor copies each input into an ObservableField or ObservableBoolean and
 * derives visibility flags from the selected state and from which of prefix, suffix, allowed
 * arguments, input value and max value are non-empty. updateSelection changes the selected state
 * and recomputes those flags. The getters for the current input, comparison, argument and max
 * value read the observables, while equals, hashCode and toString use the constructor values, so
 * edits made through the observables leave equality unchanged.
 */
package com.prilenia.uipro.scenes.editor.activation.device.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.common.roomitems.ChoiceItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SceneDeviceEventViewData {
   private final StaticDataEvent event;
   private final String eventName;
   private final List<String> comparisonItems;
   private final String prefix;
   private final String suffix;
   private final List<ChoiceItem> allowedArguments;
   private final String selectedComparison;
   private final ChoiceItem selectedArgument;
   private final String inputValue;
   private final String maxInputValue;
   /**
    * Holds the selection state as passed in. updateSelection changes only selectedObservable, not
    * this field, so isSelected is the value to read for the current state.
    */
   private final boolean selected;
   private final Function1<SceneDeviceEventViewData, Unit> onSelectionChanged;
   private final ObservableField<String> eventNameObservable;
   private final ObservableBoolean selectedObservable;
   private final ObservableField<String> selectedComparisonObservable;
   private final ObservableBoolean comparisonEnabled;
   private final ObservableBoolean prefixVisible;
   private final ObservableBoolean suffixVisible;
   private final ObservableField<ChoiceItem> selectedArgumentObservable;
   private final ObservableBoolean argumentsVisible;
   private final ObservableField<String> inputValueObservable;
   private final ObservableBoolean inputVisible;
   /**
    * Fixed at construction from the starting input value; it does not follow later edits to
    * inputValueObservable.
    */
   private final int inputType;
   private final ObservableField<String> maxInputValueObservable;
   private final ObservableBoolean maxInputVisible;

   @SuppressWarnings("unchecked")
   public SceneDeviceEventViewData(StaticDataEvent event, String eventName, List<String> comparisonItems, String prefix, String suffix, List<? extends ChoiceItem> allowedArguments, String selectedComparison, ChoiceItem selectedArgument, String inputValue, String maxInputValue, boolean selected, Function1<? super SceneDeviceEventViewData, Unit> onSelectionChanged) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(comparisonItems, "comparisonItems");
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      Intrinsics.checkNotNullParameter(suffix, "suffix");
      Intrinsics.checkNotNullParameter(allowedArguments, "allowedArguments");
      Intrinsics.checkNotNullParameter(inputValue, "inputValue");
      Intrinsics.checkNotNullParameter(maxInputValue, "maxInputValue");
      Intrinsics.checkNotNullParameter(onSelectionChanged, "onSelectionChanged");
      this.event = event;
      this.eventName = eventName;
      this.comparisonItems = comparisonItems;
      this.prefix = prefix;
      this.suffix = suffix;
      // The unchecked casts only narrow the wildcard types for storage; the list and the callback
      // are kept as given, not copied.
      this.allowedArguments = (List<ChoiceItem>) allowedArguments;
      this.selectedComparison = selectedComparison;
      this.selectedArgument = selectedArgument;
      this.inputValue = inputValue;
      this.maxInputValue = maxInputValue;
      this.selected = selected;
      this.onSelectionChanged = (Function1<SceneDeviceEventViewData, Unit>) onSelectionChanged;
      this.eventNameObservable = new ObservableField<>(eventName);
      // selectedObservable must be set before the flags below, because every has* check reads it
      // through isSelected; moving those lines above this one would call get on a null field.
      this.selectedObservable = new ObservableBoolean(selected);
      this.selectedComparisonObservable = new ObservableField<>(selectedComparison);
      this.comparisonEnabled = new ObservableBoolean(this.hasComparisonItems());
      this.prefixVisible = new ObservableBoolean(this.hasPrefix());
      this.suffixVisible = new ObservableBoolean(this.hasSuffix());
      this.selectedArgumentObservable = new ObservableField<>(selectedArgument);
      this.argumentsVisible = new ObservableBoolean(this.hasAllowedArguments());
      this.inputValueObservable = new ObservableField<>(inputValue);
      this.inputVisible = new ObservableBoolean(this.hasInputValue());
      this.maxInputValueObservable = new ObservableField<>(maxInputValue);
      this.maxInputVisible = new ObservableBoolean(this.hasMaxInputValue());
      // Positive start values take a plain number input, anything else also allows a sign
      Integer startValue = StringsKt.toIntOrNull(inputValue);
      // For example, "5" gives 2, while "0", "-3", "abc" and an empty input all give 4098, since
      // toIntOrNull returns 0, -3, null and null.
      this.inputType = inputValue.length() > 0 && startValue != null && startValue > 0 ? 2 : 4098;
   }

   /**
    * Each visibility check starts from isSelected, so an unselected row hides every optional part
    * whatever its content.
    */
   private final boolean hasSuffix() {
      return this.isSelected() && this.suffix.length() > 0;
   }

   private final boolean hasAllowedArguments() {
      return this.isSelected() && !this.allowedArguments.isEmpty();
   }

   private final boolean hasComparisonItems() {
      return this.isSelected() && !this.comparisonItems.isEmpty();
   }

   /**
    * Free input shows only when the row is selected, has a starting value and offers no allowed
    * arguments. For example, a selected row with input "20" and no arguments gives true, and the
    * same row with two arguments gives false. The check reads the constructor inputValue, not the
    * observable, so text cleared later does not hide the field on updateSelection.
    */
   private final boolean hasInputValue() {
      return this.isSelected() && this.inputValue.length() > 0 && !this.hasAllowedArguments();
   }

   /**
    * Builds on hasInputValue, so the max field never shows without the input field. On a selected
    * row without arguments, input "20" with max "100" shows both, and an empty max shows only the
    * input.
    */
   private final boolean hasMaxInputValue() {
      return this.hasInputValue() && this.maxInputValue.length() > 0;
   }

   private final boolean hasPrefix() {
      return this.isSelected() && this.prefix.length() > 0;
   }

   public final ObservableBoolean getArgumentsVisible() {
      return this.argumentsVisible;
   }

   public final List<ChoiceItem> getAllowedArguments() {
      return this.allowedArguments;
   }

   public final ObservableBoolean getComparisonEnabled() {
      return this.comparisonEnabled;
   }

   public final List<String> getComparisonItems() {
      return this.comparisonItems;
   }

   public final StaticDataEvent getEvent() {
      return this.event;
   }

   public final String getEventName() {
      return this.eventName;
   }

   public final int getInputType() {
      return this.inputType;
   }

   public final ObservableField<String> getInputValueObservable() {
      return this.inputValueObservable;
   }

   public final ObservableBoolean getInputVisible() {
      return this.inputVisible;
   }

   /**
    * Reads the observable, so it reflects any value set on it after construction rather than the
    * constructor argument.
    */
   public final String getMaxInputValue() {
      return this.maxInputValueObservable.get();
   }

   public final ObservableField<String> getMaxInputValueObservable() {
      return this.maxInputValueObservable;
   }

   public final ObservableBoolean getMaxInputVisible() {
      return this.maxInputVisible;
   }

   public final ObservableField<String> getEventNameObservable() {
      return this.eventNameObservable;
   }

   public final ObservableBoolean getPrefixVisible() {
      return this.prefixVisible;
   }

   public final ObservableField<ChoiceItem> getSelectedArgumentObservable() {
      return this.selectedArgumentObservable;
   }

   public final ObservableField<String> getSelectedComparisonObservable() {
      return this.selectedComparisonObservable;
   }

   public final ObservableBoolean getSelectedObservable() {
      return this.selectedObservable;
   }

   public final ObservableBoolean getSuffixVisible() {
      return this.suffixVisible;
   }

   public final String getSuffix() {
      return this.suffix;
   }

   public final String getPrefix() {
      return this.prefix;
   }

   /**
    * Returns the current text from the observable, which may differ from the inputValue used by
    * equals and by the input type.
    */
   public final String getInputValue() {
      return this.inputValueObservable.get();
   }

   /**
    * Reads the observable, not the selected field, so it follows updateSelection.
    */
   public final boolean isSelected() {
      return this.selectedObservable.get();
   }

   /**
    * Passes this object to the callback supplied at construction. Nothing else in this class
    * invokes the callback, so the caller decides when a change is reported.
    */
   public final void notifySelectionChanged() {
      this.onSelectionChanged.invoke(this);
   }

   public final String getSelectedComparison() {
      return this.selectedComparisonObservable.get();
   }

   public final ChoiceItem getSelectedArgument() {
      return this.selectedArgumentObservable.get();
   }

   /**
    * Sets the selected state first, since each has* check below reads it. Then it recomputes every
    * derived flag so that bound views show or hide together. The selected field and the other
    * constructor values stay as they were.
    */
   public final void updateSelection(boolean isSelected) {
      this.selectedObservable.set(isSelected);
      this.comparisonEnabled.set(this.hasComparisonItems());
      this.prefixVisible.set(this.hasPrefix());
      this.suffixVisible.set(this.hasSuffix());
      this.argumentsVisible.set(this.hasAllowedArguments());
      this.inputVisible.set(this.hasInputValue());
      this.maxInputVisible.set(this.hasMaxInputValue());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SceneDeviceEventViewData)) {
         return false;
      } else {
         SceneDeviceEventViewData that = (SceneDeviceEventViewData)other;
         if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
         } else if (!Intrinsics.areEqual(this.eventName, that.eventName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.comparisonItems, that.comparisonItems)) {
            return false;
         } else if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suffix, that.suffix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.allowedArguments, that.allowedArguments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedComparison, that.selectedComparison)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedArgument, that.selectedArgument)) {
            return false;
         } else if (!Intrinsics.areEqual(this.inputValue, that.inputValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.maxInputValue, that.maxInputValue)) {
            return false;
         } else if (this.selected != that.selected) {
            return false;
         } else {
            // The callback is part of equality, so two rows with the same data but unequal
            // callback objects are unequal.
            return Intrinsics.areEqual(this.onSelectionChanged, that.onSelectionChanged);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = (((((this.event.hashCode() * 31 + this.eventName.hashCode()) * 31 + this.comparisonItems.hashCode()) * 31 + this.prefix.hashCode()) * 31 + this.suffix.hashCode()) * 31 + this.allowedArguments.hashCode()) * 31;
      String comparison = this.selectedComparison;
      // The nullable fields, the selected comparison and the selected argument, add 0 when null;
      // the other fields are non-null because of the constructor checks.
      result = (result + (comparison == null ? 0 : comparison.hashCode())) * 31;
      ChoiceItem argument = this.selectedArgument;
      result = (((result + (argument != null ? argument.hashCode() : 0)) * 31 + this.inputValue.hashCode()) * 31 + this.maxInputValue.hashCode()) * 31;
      // selected adds 1 or 0 before the last multiply, and the callback's own hashCode ends the
      // chain, so the hash uses the same fields as equals.
      return (result + (this.selected ? 1 : 0)) * 31 + this.onSelectionChanged.hashCode();
   }

   @Override
   public String toString() {
      return "SceneDeviceEventViewData(event=" + this.event + ", eventName=" + this.eventName + ", comparisonItems=" + this.comparisonItems + ", prefix=" + this.prefix + ", suffix=" + this.suffix + ", allowedArguments=" + this.allowedArguments + ", selectedComparison=" + this.selectedComparison + ", selectedArgument=" + this.selectedArgument + ", inputValue=" + this.inputValue + ", maxInputValue=" + this.maxInputValue + ", selected=" + this.selected + ", onSelectionChanged=" + this.onSelectionChanged + ")";
   }
}
