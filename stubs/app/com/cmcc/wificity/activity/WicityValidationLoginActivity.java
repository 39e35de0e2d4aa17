package com.cmcc.wificity.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cmcc.wificity.R;

/**
 * Stand-in for the host app's sign-in screen (the "wireless city" login service is not rebuilt).
 * It takes a user id and a phone number, stores is_login, user_userId and phone in the app's
 * "base_config" preferences, where cache/WicityHelper reads them, and closes.
 */
public class WicityValidationLoginActivity extends Activity implements View.OnClickListener {
	private EditText userIdInput;
	private EditText phoneInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wicity_validation_login);
		userIdInput = (EditText) findViewById(R.id.login_user_id);
		phoneInput = (EditText) findViewById(R.id.login_phone);
		findViewById(R.id.login_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
				.putBoolean("is_login", true)
				.putString("user_userId", userIdInput.getText().toString())
				.putString("phone", phoneInput.getText().toString())
				.commit();
		finish();
	}
}
