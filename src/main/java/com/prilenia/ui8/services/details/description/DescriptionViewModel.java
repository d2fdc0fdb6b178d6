/*
 * Holds the observable state the description layouts bind to: a title, an accent color, the row
 * list with a layout chosen per row, and the flag that picks between header and rows. Its static
 * helpers build feature line views by hand, choosing an icon or styled text for each line.
 */
package com.prilenia.ui8.services.details.description;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.databinding.ImageTextBinding;
import com.lordemex.android.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import rx.Observable;

public class DescriptionViewModel {
    public final ObservableField<CharSequence> title = new ObservableField<>("");
    public final ObservableInt color = new ObservableInt();
    public final ObservableList<DescriptionRow> rows = new ObservableArrayList<>();
    public final ItemBinding<DescriptionRow> rowBinding = ItemBinding.of(
			// 31 is the data binding variable id of the row item
			(itemBinding, position, item) -> itemBinding.set(
					31,
					item.packLayout ? R.layout.additional_service_description_pack_list_item :
							R.layout.additional_service_description_simple_list_item));
    /**
     * Starts as null, so the fragment's visibility callback leaves both stubs untouched until
     * showInfo first sets it.
     */
    public final ObservableField<Boolean> sectionVisible = new ObservableField<>();

	private static View createRow(DescriptionRow.FeatureLine line, LayoutInflater inflater, ViewGroup root) {
		ImageTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.additional_service_description_feature_line, root, false);
		binding.titleText.setText(line.label);
		// Icon and text are mutually exclusive: a line with a resource id shows only the icon,
		// otherwise only the text.
		boolean hasIcon = line.valueResId != null;
		ViewBindingAdapters.setVisibleIf(binding.iconView, hasIcon);
		ViewBindingAdapters.setVisibleIf(binding.subtitleText, !hasIcon);
		if (hasIcon) {
			ViewBindingAdapters.setImageResIfNotNull(binding.iconView, line.valueResId);
		} else {
			binding.subtitleText.setText(line.text);
			DescriptionRow.TextStyle style = line.style;
			if (style != null) {
				applyStyle(style, binding.subtitleText);
			}
		}
		return binding.getRoot();
	}

	/**
	 * The text appearance is applied before textColor because an appearance may set its own color;
	 * strike-through is OR'ed into the existing paint flags so other flags are kept.
	 */
	private static void applyStyle(DescriptionRow.TextStyle style, TextView view) {
		if (style.strikeThrough) {
			view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		if (style.tintColor != null) {
			TextViewCompat.setTextAppearance(view, style.tintColor);
		}
		if (style.textColor != null) {
			view.setTextColor(style.textColor);
		}
	}

	public static void populateRows(LinearLayout container, List<DescriptionRow.FeatureLine> lines) {
		// Existing children are removed first, so a second call rebuilds the lines instead of
		// duplicating them; null lines leave the container empty.
		container.removeAllViews();
		if (lines != null) {
			LayoutInflater inflater = LayoutInflater.from(container.getContext());
			Observable.from(lines).forEach(line -> container.addView(createRow(line, inflater, container)));
		}
	}
}
