package com.dorrafen.micropay.sdk.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ui.drawable.DrawableUtil;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.common.CardNumberWatcher;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.page.PageFactory;
import com.dorrafen.micropay.resource.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.AmountBean;

/**
 * Entry of a new card number. tradeDetailInfo must be in app before refresh.
 */
public class NewCardPage extends BasePage
{
    private View nextButton;
    private TextView supportText;
    private AmountBean tradeDetail;

    public NewCardPage(BaseActivity activity)
    {
        super(activity, R.layout.page_new_card);
    }

    @Override
    public final void refresh()
    {
        super.refresh();

        this.nextButton = findViewById(R.id.nextStep);
        int color = ResLoader.getInt(R.color.green_txt_color);
      
        this.nextButton.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(2131034134), color, color, null));

        this.nextButton.setOnClickListener(this);

        findViewById(R.id.back).setOnClickListener(this);

        findViewById(R.id.supportBankList).setOnClickListener(this);

        this.supportText = findViewById(R.id.supportTxt);
        this.tradeDetail = ((AmountBean) this.app.getCache("tradeDetailInfo"));

        EditText cardNoEdit = findViewById(R.id.cardNo);
        // Spaces in this field are removed in onClick before the number is sent.
        cardNoEdit.addTextChangedListener(new CardNumberWatcher(cardNoEdit));

        ((TextView) findViewById(R.id.sellerName)).setText(this.tradeDetail.currency);

        ((TextView) findViewById(R.id.tradeAmount)).setText("￥" + this.tradeDetail.balance);
        ((TextView) findViewById(R.id.swapAmount)).setText(SDKApplication.getCurrencySymbol(this.tradeDetail.remark) + this.tradeDetail.fee);
        // Same rule as BoundCardPage: any amount other than exactly 1.0 shows the rate panel.
        if (this.tradeDetail.amount != 1.0D)
        {
            findViewById(R.id.ratePanel).setVisibility(View.VISIBLE);
            TextView rate = findViewById(R.id.rate);
            rate.setText(this.tradeDetail.amount+"");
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
            EditText t = findViewById(R.id.cardNo);
            // "6222 0000 1111" becomes "622200001111".
            String value = t.getText().toString().replace(" ", "");
            // Only emptiness is checked; any non-empty text, digits or not, is sent as the card
            // number.
            if (value.trim().length() == 0)
            {
                showToast("请输入有效的银行卡号");
            }
            else
            {
                try
                {
                    sendRequest(SdkClient.buildSupportBankParams(value));
                }
                catch (Exception e)
                {
                    // Failures are only logged, and the user sees no message.
                    e.printStackTrace();
                }
            }
        }
        else if (v.getId() == R.id.back)
        {
            handleBack();
        }
        else if (v.getId() == R.id.supportBankList)
        {
            PageFactory.openBankListPage(this.activity);
        }
    }
}
