/*
 * Countdown attached to a card payment page. It runs for 60 seconds, ticking once a second, and
 * keeps that page's resend button disabled while showing the seconds left. When it finishes, it
 * re-enables the button and restores its label.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.os.CountDownTimer;

final class SmsCountDownTimer extends CountDownTimer
{
    private CardPayPage screen;
    
    public SmsCountDownTimer(CardPayPage screen)
    {
        super(60000, 1000);
        this.screen = screen;
    }
    
    @Override
    public final void onFinish()
    {
        this.screen.resendButton.setEnabled(true);
        this.screen.resendButton.setText("　获取验证码　");
    }
    
    @Override
    public final void onTick(long millisUntilFinished)
    {
        this.screen.resendButton.setEnabled(false);
        // Integer division truncates the seconds, e.g. 59400 ms left shows as 59.
        this.screen.resendButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
    }
}
