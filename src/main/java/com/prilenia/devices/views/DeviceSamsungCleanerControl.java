/*
 * Inflates a read-only status panel for a cleaner and fills its texts from a component. initViews
 * runs from the constructor and labels two header rows, keeping the value views of the rows under
 * them. setupValues then copies the control, cleaning, turbo, lock and smart control texts and
 * resolves the disabled message.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.devices.components.DeviceSamsungCleanerComponent;
import com.prilenia.actionbuilder.SceneActionBuilder;
import com.lordemex.android.R;

public class DeviceSamsungCleanerControl extends LinearLayout {

    private TextView controlModeText;
    private TextView cleaningModeText;
    private TextView turboModeText;
    private TextView lockStatusText;
    private TextView smartControlText;
    private TextView disabledMessageText;

    public DeviceSamsungCleanerControl(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(VERTICAL);
        setBaselineAligned(false);
        inflate(context, R.layout.device_control_samsung_cleaner, this);
        setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.general_padding));
        initViews();
    }

    private void initViews() {
        disabledMessageText = findViewById(R.id.disabledMessage);
        // Each row is searched within its own layout, because the first, second and third column
        // ids repeat in every row.
        LinearLayout line1headerLayout = (LinearLayout) findViewById(R.id.sa_line1headerLayout);
        TextView firstColumnHeader = (TextView) line1headerLayout.findViewById(R.id.firstColumnTextView);
        TextView secondColumnHeader = (TextView) line1headerLayout.findViewById(R.id.secondColumnTextView);
        TextView thirdColumnHeader = (TextView) line1headerLayout.findViewById(R.id.thirdColumnTextView);

        firstColumnHeader.setText(R.string.ui7_samsung_control);
        secondColumnHeader.setText(R.string.ui7_samsung_cleaning);
        thirdColumnHeader.setText(R.string.ui7_samsung_smart_control);

        // Row 2 holds the values under the row 1 headers: control mode, cleaning mode and smart
        // control.
        LinearLayout line2valuesLayout = (LinearLayout) findViewById(R.id.sa_line2valuesLayout);
        controlModeText = (TextView) line2valuesLayout.findViewById(R.id.firstStatusTextView);
        cleaningModeText = (TextView) line2valuesLayout.findViewById(R.id.secondStatusTextView);
        smartControlText = (TextView) line2valuesLayout.findViewById(R.id.thirdStatusTextView);

        // Row 3 labels only two columns, turbo and access, so its third title keeps the layout's
        // own text.
        LinearLayout line3headerLayout = (LinearLayout) findViewById(R.id.sa_line3headerLayout);
        TextView firstColumnTitle = (TextView) line3headerLayout.findViewById(R.id.firstColumnTextView);
        TextView secondColumnTitle = (TextView) line3headerLayout.findViewById(R.id.secondColumnTextView);

        firstColumnTitle.setText(R.string.ui7_samsung_turbo);
        secondColumnTitle.setText(R.string.ui7_samsung_access);

        // Row 4 holds the turbo and lock values under row 3.
        LinearLayout line4valuesLayout = (LinearLayout) findViewById(R.id.sa_line4valuesLayout);
        turboModeText = (TextView) line4valuesLayout.findViewById(R.id.firstStatusTextView);
        lockStatusText = (TextView) line4valuesLayout.findViewById(R.id.secondStatusTextView);
        View userLevelText = line4valuesLayout.findViewById(R.id.thirdStatusTextView);

        // The third value slot of row 4 has no matching title, so it is hidden.
        userLevelText.setVisibility(GONE);
    }

    public void setupValues(DeviceSamsungCleanerComponent controlComponent) {
        if (controlComponent != null) {
            setVisibility(VISIBLE);

            // Each getter's result goes straight into its text view with no formatting.
            controlModeText.setText(controlComponent.getControlMode());
            cleaningModeText.setText(controlComponent.getCleaningMode());
            turboModeText.setText(controlComponent.getTurboMode());
            lockStatusText.setText(controlComponent.getLockStatus());
            smartControlText.setText(controlComponent.getSmartControl());
            // The message is resolved against the context before it reaches setTextOrHide.
            String message = SceneActionBuilder.resolveText(controlComponent.getDisabledMessage(), getContext());
            KeyboardUtils.INSTANCE.setTextOrHide(disabledMessageText, message);
        } else {
            // A null component hides the whole panel.
            setVisibility(GONE);
        }
    }
}
