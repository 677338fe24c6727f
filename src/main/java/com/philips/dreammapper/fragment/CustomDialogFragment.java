/*
 * Shows a non-cancelable dialog with an optional title, a message and two buttons. Each button
 * runs its listener and then dismisses the dialog. Values come from the constructor or the Builder
 * and are applied to the inflated layout in onCreateView, where a styled plain-text message
 * overrides the HTML one.
 */
package com.philips.dreammapper.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.philips.sleepmapper.root.R;

import unnamed.StringUtils;

public class CustomDialogFragment extends DialogFragment {

	private TextView titleView;
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;
	private View dividerView;
	private String title;
	private String messageHtml;
	private SpannableString messageText;
	private View.OnClickListener negativeListener;
	private View.OnClickListener positiveListener;

	/**
	 * Used by the framework when it recreates the dialog.
	 */
	public CustomDialogFragment() {
	}

	public CustomDialogFragment(String title, String messageHtml, SpannableString messageText, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
		this.title = title;
		this.messageHtml = messageHtml;
		this.messageText = messageText;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	/**
	 * The listener may be null. It runs before dismissal, and the dialog closes whether or not a
	 * listener ran.
	 */
	private void dismissWithClick(final View.OnClickListener listener, View view) {
		if (listener != null)
			listener.onClick(view);
		dismiss();
	}

	/**
	 * Wrapping both buttons this way makes every button press close the dialog.
	 */
	private View.OnClickListener wrapClickListener(final View.OnClickListener listener) {
		return view -> dismissWithClick(listener, view);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_fragment, container, false);

		// Back presses and outside touches do not close the dialog, so the two buttons are the
		// only way to dismiss it.
		setCancelable(false);

		positiveButton = rootView.findViewById(R.id.positiveButton);
		negativeButton = rootView.findViewById(R.id.negativeButton);
		titleView = rootView.findViewById(androidx.media.R.id.title);
		// When StringUtils.isEmpty reports the title empty, the title view is hidden instead of
		// being left blank.
		if (StringUtils.isEmpty(title))
			titleView.setVisibility(View.GONE);
		else
			titleView.setText(title);
		messageView = rootView.findViewById(R.id.dialog_message);
		// Link movement lets links in the message, such as anchors parsed from the HTML, respond
		// to taps.
		messageView.setMovementMethod(LinkMovementMethod.getInstance());

		// messageText is used when it is set. Otherwise the HTML is parsed in legacy mode, and a
		// null HTML string becomes an empty message instead of failing.
		if (StringUtils.isEmpty(messageText)) {
			messageView.setText(Html.fromHtml(messageHtml != null ? messageHtml : "", Html.FROM_HTML_MODE_LEGACY));
		} else {
			messageView.setText(messageText);
		}

		dividerView = rootView.findViewById(R.id.button_divider);

		positiveButton.setOnClickListener(wrapClickListener(positiveListener));
		negativeButton.setOnClickListener(wrapClickListener(negativeListener));

		return rootView;
	}

	/**
	 * Collects the message and the two button listeners and passes them to the five-argument
	 * constructor in build. Each setter returns the builder, so calls can be chained.
	 */
	public static class Builder {
		private SpannableString message;
		private View.OnClickListener positiveListener;
		private View.OnClickListener negativeListener;

		private String title;
		private String messageHtml;
		private String buttonText = "";
		private boolean cancelable = false;

		public CustomDialogFragment build() {
			return new CustomDialogFragment(title, messageHtml, message, positiveListener, negativeListener);
		}

		public Builder setNegativeListener(View.OnClickListener negativeListener) {
			this.negativeListener = negativeListener;
			return this;
		}

		public Builder setPositiveListener(View.OnClickListener positiveListener) {
			this.positiveListener = positiveListener;
			return this;
		}

		public Builder setMessage(SpannableString message) {
			this.message = message;
			return this;
		}
	}
}
