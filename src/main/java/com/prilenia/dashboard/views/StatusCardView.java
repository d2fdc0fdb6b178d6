/*
 * A card view that inflates its own layout in the constructor and exposes setters for its texts,
 * colours and arc. bindCard applies the fixed icon and labels of a CardInfoType, while the values
 * and the SeekArc progress are pushed separately through the setters. Binding a new type therefore
 * does not clear values set earlier.
 */
package com.prilenia.dashboard.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.triggertrap.seekarc.SeekArc;
import com.lordemex.android.R;

public class StatusCardView extends FrameLayout {

    private TextView typeView;
    private TextView totalValueView;
    private TextView totalLabelView;
    private TextView currentValueView;
    private TextView currentLabelView;
    private TextView progressValueView;
    private TextView progressLabelView;
    private ImageView iconView;
    private SeekArc seekArc;

    public StatusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Because inflation happens in the constructor, every child view exists before any setter
        // can be called.
        initViews(context);
    }

    private void initViews(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views become children of this FrameLayout,
        // so the findViewById calls below find them.
        inflater.inflate(R.layout.card_panel_info, this, true);

        this.typeView = (TextView) findViewById(R.id.txt_card_type);
        this.totalValueView = (TextView) findViewById(R.id.txt_total_value);
        this.totalLabelView = (TextView) findViewById(R.id.txt_total_label);
        this.currentValueView = (TextView) findViewById(R.id.txt_current_value);
        this.currentLabelView = (TextView) findViewById(R.id.txt_current_label);
        this.progressValueView = (TextView) findViewById(R.id.txt_progress_value);
        this.progressLabelView = (TextView) findViewById(R.id.txt_progress_label);
        this.iconView = (ImageView) findViewById(R.id.imv_card_icon);
        this.seekArc = (SeekArc) findViewById(R.id.seekArc);
    }

    /**
     * Uses the icon, the title and the three label resources; unitRes and index are not read here.
     */
    public void bindCard(CardInfoType cardInfoType) {
        iconView.setImageResource(cardInfoType.iconRes);
        typeView.setText(cardInfoType.titleRes);
        totalLabelView.setText(cardInfoType.totalLabelRes);
        currentLabelView.setText(cardInfoType.currentLabelRes);
        progressLabelView.setText(cardInfoType.progressLabelRes);
    }

    public void setCurrentValue(CharSequence currentValue) {
        currentValueView.setText(currentValue);
    }

    public void setCurrentValueTextColor(int color) {
        currentValueView.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the size in scaled pixels (sp).
     */
    public void setCurrentValueTextSize(float textSize) {
        currentValueView.setTextSize(textSize);
    }

    public void setCurrentValueTypeface(Typeface typeFace) {
        currentValueView.setTypeface(typeFace);
    }

    public void setProgressValue(CharSequence progressValue) {
        progressValueView.setText(progressValue);
    }

    public void setProgressValueTextColor(int color) {
        progressValueView.setTextColor(color);
    }

    public void setSeekBarColor(int color) {
        seekArc.setProgressColor(color);
    }

    public void setSeekBarProgress(int progress) {
        seekArc.setProgress(progress);
    }

    public void setTotalValue(CharSequence totalValue) {
        totalValueView.setText(totalValue);
    }
}
