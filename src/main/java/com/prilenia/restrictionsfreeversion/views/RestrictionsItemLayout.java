/*
 * This row view shows one RestrictionItem: its message, parsed as HTML, goes into a text view, and
 * an image reflects its value. Both child views are looked up once in onFinishInflate, so
 * setupValues must be called only after inflation.
 */
package com.prilenia.restrictionsfreeversion.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilenia.restrictions.models.RestrictionItem;
import com.lordemex.android.R;

public class RestrictionsItemLayout extends LinearLayout
{
	private TextView functionalityText;
	private ImageView freeImage;

	public RestrictionsItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void bindViews()
	{
		functionalityText = (TextView) findViewById(R.id.functionalityTextView);
		freeImage = (ImageView) findViewById(R.id.freeImageView);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		bindViews();
	}

	public void setupValues(Object object)
	{
		// Null objects and objects that are not a RestrictionItem leave the row showing whatever
		// it displayed before.
		if (object != null)
		{
			if (object instanceof RestrictionItem)
			{
				RestrictionItem restrictionItem = (RestrictionItem) object;
				Drawable drawable;

				functionalityText.setText(Html.fromHtml(restrictionItem.getMessage()));
				// A value of 0 selects chart_x_image, and any other value (for example 1 or -1)
				// selects check_image.
				drawable = (restrictionItem.getValue() == 0) ? ContextCompat.getDrawable(getContext(), R.drawable.chart_x_image) : ContextCompat.getDrawable(getContext(), R.drawable.check_image);
				freeImage.setImageDrawable(drawable);
			}
		}
	}
}
