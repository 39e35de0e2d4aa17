/*
 * Final confirmation page of a card payment. refresh styles the buttons, starts a 60-second SMS
 * countdown and loads the cached bank BIN info, trade details and bound card. It hides the
 * credit-card panel for debit cards and shows the masked mobile number. On next it stops the
 * countdown, validates the SMS code, the payment password and, for non-debit cards, the expiry
 * date and CVN2. It then sends a silent card-pay request. Resend asks for a new SMS code, and the
 * forgotten-password link opens page 2.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ui.drawable.DrawableUtil;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.page.PageFactory;
import com.dorrafen.micropay.resource.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.AmountBean;
import com.dorrafen.micropay.sdk.bean.BankBinInfo;
import com.dorrafen.micropay.sdk.bean.StatusBean;

public class CardPayPage extends BasePage
{
    /**
     * A new timer is created and started on every refresh, so each refresh restarts the 60-second
     * lock on the resend button.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * Package-visible so that SmsCountDownTimer can enable it and change its text on every tick.
     */
    Button resendButton;
    private EditText validDateInput;
    private EditText payPwdInput;
    private EditText cvvInput;
    private EditText smsCodeInput;
    private View nextButton;
    private StatusBean cardBindInfo;
    private BankBinInfo bankBinInfo;
    private int tryPayCount;
    private int tryPayInterval;
    /**
     * Package-visible flag, cleared just before each pay request is sent.
     */
    boolean payPending;

    private AmountBean tradeDetail;

    public CardPayPage(BaseActivity activity)
    {
        super(activity, R.layout.page_card_pay);
    }

    @Override
    public final void refresh()
    {
        super.refresh();
        this.nextButton = findViewById(R.id.nextStep);
        this.nextButton.setOnClickListener(this);

        int color = ResLoader.getInt(R.color.green_txt_color);
        this.nextButton.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(2131034134), color, color, null));


        this.resendButton = findViewById(R.id.resend);
        this.resendButton.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(2131034134), -5723992, -5723992, new int[] { -5723992, -3947581, -5723992 }));

        this.smsCodeInput = findViewById(R.id.smscode);
        this.smsCodeInput.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(2131034134), -3682090, -1, null));


        this.countDownTimer = new SmsCountDownTimer(this);
        this.countDownTimer.start();
        this.validDateInput = findViewById(R.id.validDate);
        this.payPwdInput = findViewById(R.id.paypwd);
        this.cvvInput = findViewById(R.id.cvv2);
        this.bankBinInfo = ((BankBinInfo) this.app.getCache("bankBinInfo"));
        this.tradeDetail = ((AmountBean) this.app.getCache("tradeDetailInfo"));
        this.cardBindInfo = ((StatusBean) this.app.getCache("cardBindInfo"));

        // For a debit card the credit-card panel is hidden, and the expiry and CVN2 checks in
        // onClick are skipped.
        if ("DEBIT_CARD".equals(this.bankBinInfo.cardType))
        {
            findViewById(R.id.xykPanel).setVisibility(View.GONE);
        }
        
        findViewById(R.id.resend).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.forgivePwd).setOnClickListener(this);

        TextView mobile = findViewById(R.id.smstrip);
        // The mobile number keeps its first three and last four characters, e.g. "13812345678"
        // becomes "138****5678". A value shorter than four characters makes substring throw.
        String remark = this.cardBindInfo.remark.substring(0, 3) + "****" + this.cardBindInfo.remark.substring(this.cardBindInfo.remark.length() - 4);

        mobile.setText(String.format(ResLoader.getString(2131099652), remark));

        // Read from application meta-data, falling back to 10 attempts and 5000 ms.
        this.tryPayCount = this.app.getMetaDataInt("tryPayCount", 10);
        this.tryPayInterval = this.app.getMetaDataInt("tryPayInterval", 5000);

        this.nextButton.setEnabled(true);
    }
    
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.nextStep)
        {
            try
            {
                // Submitting stops the countdown and re-enables resend at once, so the user can
                // ask for a new code if payment fails.
                if (this.countDownTimer != null)
                {
                    this.countDownTimer.cancel();
                    this.resendButton.setEnabled(true);
                    this.resendButton.setText("　获取验证码　");
                }

                EditText t = findViewById(R.id.smscode);
                String value = t.getText().toString();
                // The checks run in order: SMS code, then password, then expiry and CVN2. The
                // first failure shows a toast and nothing is sent.
                if (value.trim().length() == 0)
                {
                    showToast("请输入验证码");
                }
                else
                {
                    t = payPwdInput;
                    value = t.getText().toString().trim();
                    // The password is trimmed before the six-character minimum is checked, so
                    // spaces around it do not count.
                    if (value.length() < 6)
                    {
                        showToast("请输入至少６位支付密码");
                    }
                    else
                    {
                        t = validDateInput;
                        value = t.getText().toString();

                        // the valid date is entered as MMYY and sent as YYMM
                        if (value != null && value.length() > 1)
                        {
                            // Input shorter than 2 characters is left to the length check below.
                            String expYear = value.substring(2);
                            // For "0927" the year part is "27" and the month part is "09", giving
                            // "2709".
                            String expMonth = value.substring(0, 2);
                            value = expYear + expMonth;
                        }

                        t = cvvInput;
                        String cvv2 = t.getText().toString();

                        // Expiry and CVN2 are required only for non-debit cards; for debit cards
                        // the possibly empty values are still passed to the request.
                        if (!"DEBIT_CARD".equals(this.bankBinInfo.cardType))
                        {
                            if ((!"DEBIT_CARD".equals(this.bankBinInfo.cardType)) && (value.length() != 4))
                            {
                                showToast("请填写4位有效期");
                                return;
                            }

                            // CVN2 must be exactly 3 or 4 characters; its content is not checked.
                            if ((cvv2.length() != 3) && (cvv2.length() != 4))
                            {
                                showToast("请填写3位或者4位CVN2");
                                return;
                            }
                        }

                        this.payPending = false;

                        // The password is trimmed, but the SMS code is sent exactly as typed.
                        sendSilentRequest(SdkClient.buildCardPayParams(payPwdInput.getText().toString().trim(), this.tradeDetail.orderNo, this.bankBinInfo.cardId, value, cvv2, this.smsCodeInput.getText().toString()));
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception raised while checking or building the request is only printed, and
                // the page stays as it is.
                e.printStackTrace();
            }
        }
        else if (v.getId() == R.id.resend)
        {
            try
            {
                // The new code is requested for the bound card's stored mobile value and the
                // current order.
                sendRequest(SdkClient.buildVerifyCodeParams(this.cardBindInfo.remark, this.tradeDetail.orderNo));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (v.getId() == R.id.back)
        {
            handleBack();
        }
        else if (v.getId() == R.id.forgivePwd)
        {
            PageFactory.openPage(this.activity, 2);
        }
    }
}
