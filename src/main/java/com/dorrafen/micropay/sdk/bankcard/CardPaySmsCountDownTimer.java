/*
 * Runs a 60-second countdown in one-second ticks on the SMS page's send-code button. Each tick
 * disables the button and shows the seconds left, e.g. 45000 ms gives (45); when the count
 * finishes, the button is enabled again.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.os.CountDownTimer;

// 短信倒计数
final class CardPaySmsCountDownTimer extends CountDownTimer {
	private CardPaySmsPage owner;
	public CardPaySmsCountDownTimer(CardPaySmsPage page) {
		super(60000, 1000);
		this.owner = page;
	}

	@Override
	public final void onFinish() {
		owner.sendCodeButton.setEnabled(true);
		owner.sendCodeButton.setText("　获取验证码　");
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		owner.sendCodeButton.setEnabled(false);
		this.owner.sendCodeButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
	}
}
