package com.dorrafen.micropay.sdk.bankcard;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.sdk.R;

public class LoadingPage extends BasePage
{
    private ImageView circle1;
    private ImageView circle2;
    private ImageView circle3;
    private ImageView circle4;

    public LoadingPage(BaseActivity activity)
    {
        super(activity, R.layout.page_loading);
    }

    @Override
    public final void refresh()
    {
        super.refresh();
        this.circle1 = findViewById(R.id.circle1);
        this.circle2 = findViewById(R.id.circle2);
        this.circle3 = findViewById(R.id.circle3);
        this.circle4 = findViewById(R.id.circle4);

        // One animation pulses all four circles from 0.7 to 1.0 alpha each second.
        AlphaAnimation animation = new AlphaAnimation(0.7f, 1.0f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        this.circle1.startAnimation(animation);
        this.circle2.startAnimation(animation);
        this.circle3.startAnimation(animation);
        this.circle4.startAnimation(animation);
        // Needs kYjParamOrderID stored by YijiPayActivity; a missing value makes toString throw.
        sendRequest(SdkClient.buildQueryTradeParams(this.app.getCache("kYjParamOrderID").toString()));
    }
}
