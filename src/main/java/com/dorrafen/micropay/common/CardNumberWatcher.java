package com.dorrafen.micropay.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a card number in fours as it is typed: "6222000011112222" shows as "6222 0000 1111 2222".
 */
public final class CardNumberWatcher implements TextWatcher {
	private final EditText editText;

	public CardNumberWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = s.toString().replace(" ", "");
		StringBuilder spaced = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				spaced.append(' ');
			}
			spaced.append(digits.charAt(i));
		}
		// Setting the text calls this again, which then finds nothing to change.
		if (!spaced.toString().equals(s.toString())) {
			editText.setText(spaced);
			editText.setSelection(spaced.length());
		}
	}
}
