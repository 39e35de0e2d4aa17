/*
 * Payment page for a card that is already bound. refresh reads the bound card (a StatusBean cached
 * as "bindBank") and the trade details (an AmountBean cached as "tradeDetailInfo") from the
 * application cache. It shows a masked card number, the bank, the card type, the amounts and the
 * order number. Next stores the bound card as "cardBindInfo" and sends a support-bank request for
 * the card's number. Back defers to the base page, and another button opens the new-card page.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ui.drawable.DrawableUtil;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.page.PageFactory;
import com.dorrafen.micropay.resource.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.AmountBean;
import com.dorrafen.micropay.sdk.bean.StatusBean;

/**
 * Expects both cache entries to be filled before refresh runs; a missing entry throws a
 * NullPointerException on first use.
 */
public class BoundCardPage extends BasePage
{
    private AmountBean tradeDetail;
    private StatusBean bindBank;
    private TextView cardNoView;
    private View nextButton;

    public BoundCardPage(BaseActivity activity)
    {
        super(activity, R.layout.page_bound_card);
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data)
    {
        // Handles the result of a selection screen with request code 1. It redraws the card fields
        // only for a non-negative selectedIdx, using the bindBank field loaded in refresh rather
        // than reading the cache again.
        if ((requestCode == 1) && (data.hasExtra("selectedIdx")) && (data.getIntExtra("selectedIdx", -1) >= 0))
        {
            ((TextView) findViewById(R.id.bankName)).setText(this.bindBank.code);
            ((TextView) findViewById(R.id.cardType)).setText(SDKApplication.getCardTypeName(this.bindBank.message));
            ((TextView) findViewById(R.id.cardNo)).setText("**" + this.bindBank.orderNo.substring(this.bindBank.orderNo.length() - 4));
        }
    }

    @Override
    public final void refresh()
    {
        super.refresh();
        this.nextButton = findViewById(R.id.nextStep);
        this.nextButton.setOnClickListener(this);

        int color = ResLoader.getInt(R.color.green_txt_color);
        this.nextButton.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(2131034134), color, color, null));

        this.bindBank = ((StatusBean) this.app.getCache("bindBank"));
        this.tradeDetail = ((AmountBean) this.app.getCache("tradeDetailInfo"));

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.useOtherCards).setOnClickListener(this);

        this.cardNoView = findViewById(R.id.cardNo);
        // Only the last four characters of orderNo are shown, e.g. "6222021234" becomes "**1234".
        // A value shorter than four characters makes substring throw.
        this.cardNoView.setText("**" + this.bindBank.orderNo.substring(this.bindBank.orderNo.length() - 4));

        ((TextView) findViewById(R.id.bankName)).setText(this.bindBank.code);
        ((TextView) findViewById(R.id.cardType)).setText(SDKApplication.getCardTypeName(this.bindBank.message));

        ((TextView) findViewById(R.id.sellerName)).setText(this.tradeDetail.currency);

        ((TextView) findViewById(R.id.tradeAmount)).setText("￥" + this.tradeDetail.balance);
        ((TextView) findViewById(R.id.swapAmount)).setText(SDKApplication.getCurrencySymbol(this.tradeDetail.remark) + this.tradeDetail.fee);
        // The rate row appears only when amount is not exactly 1.0; for 6.85 the panel shows
        // "6.85".
        if (this.tradeDetail.amount != 1.0D)
        {
            findViewById(R.id.ratePanel).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.rate)).setText(this.tradeDetail.amount+"");
        }
        else
        {
            findViewById(R.id.ratePanel).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tradeNo)).setText((String) this.app.getCache("kYjParamOutOrderID"));
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.nextStep)
        {
            // Stored under "cardBindInfo" because the card payment page reads the bound card from
            // that key.
            this.app.putCache("cardBindInfo", this.bindBank);
            // The bound card's orderNo is passed as the card number to check.
            sendRequest(SdkClient.buildSupportBankParams(this.bindBank.orderNo));
        }
        else if (v.getId() == R.id.back)
        {
            handleBack();
        }
        else if (v.getId() == R.id.useOtherCards)
        {
            // Page 1 is the page opened from here to pay with a different card.
            PageFactory.openPage(this.activity, 1);
        }
    }
}
