/*
 * This layout wires two buttons. The subscribe button opens a fixed web address with ACTION_VIEW.
 * The cancel button takes its label from the PaidAccountListener and reports clicks to it. Cancel
 * wiring runs both after inflation and in setListener, so it works whichever of the two happens
 * last.
 */
package com.prilenia.restrictionsfreeversion.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lordemex.android.R;

public class UpdatePaidAccountLayout extends LinearLayout
{
	private PaidAccountListener listener;

	public UpdatePaidAccountLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void setupCancelButton()
	{
		Button cancelButton = (Button) findViewById(R.id.cancelButton);

		// The cancel button stays unwired until both the button exists and a listener is set, so
		// onCancelClick never runs with a null listener.
		if (cancelButton != null && listener != null)
		{
			cancelButton.setText(listener.getDismissButtonLabel());
			cancelButton.setOnClickListener(this::onCancelClick);
		}
	}

	private void setupViews()
	{
		setupCancelButton();

		// The layout must contain subscriptionButton, since it is used without a null check.
		Button subscribeButton = (Button) findViewById(R.id.subscriptionButton);

		subscribeButton.setOnClickListener(this::onSubscribeClick);
	}

	private void onCancelClick(View view)
	{
		listener.onDismiss();
	}

	private void onSubscribeClick(View view)
	{
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://billing.example"));

		getContext().startActivity(webIntent);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		setupViews();
	}

	public void setListener(PaidAccountListener listener)
	{
		this.listener = listener;
		setupCancelButton();
	}

	/**
	 * Implementors supply the cancel button's text and receive its clicks.
	 */
	public interface PaidAccountListener
	{
		void onDismiss();

		CharSequence getDismissButtonLabel();
	}
}
