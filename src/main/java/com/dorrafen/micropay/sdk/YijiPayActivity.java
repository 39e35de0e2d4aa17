/*
 * Entry activity of the payment flow. onCreate reads the partner id, sign key, order id, seller id
 * and member id from the launching intent's extras, with application meta-data as a fallback for
 * the first two. It stores them in the static SdkClient fields and the application cache. Only
 * when every check passes does it set up the static ResLoader state and open the first page
 * through PageFactory. Any missing value leaves the result as codeUnauthorized and finishes the
 * activity. onPageShown and onDestroy close the activity once no page is left and clear the shared
 * cache.
 */
package com.dorrafen.micropay.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.common.ApiConstants;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.page.PageFactory;
import com.dorrafen.micropay.resource.JarResLoader;
import com.dorrafen.micropay.resource.ResLoader;

import java.util.HashMap;

public class YijiPayActivity extends BaseActivity
{
    /**
     * Called after a page change; once the page stack has emptied (currentPage is null), the
     * activity itself is finished.
     */
    @Override
    public final void onPageShown()
    {
        if (currentPage == null)
        {
            super.finish();
        }
    }

    /**
     * Clears the page stack and the application cache before the base teardown, so values such as
     * the sign key do not outlive the activity.
     */
    @Override
    protected void onDestroy()
    {
        pageStack.clear();
        this.app.clearCache();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // Becomes true only at the end of the full chain of checks; every failure path leaves it
        // false, so the toast and unauthorized result at the end also run for that path.
        boolean launch = false;
        super.onCreate(savedInstanceState);

        this.app.clearCache();
        // codeRedirect is the default result; each failed check below replaces it with
        // codeUnauthorized.
        this.setResult(ApiConstants.codeRedirect);
        final Intent intent = this.getIntent();
        // The label lets the meta-data branch leave the whole parameter block with break, skipping
        // all later checks.
        readParams:
        if ((intent == null) || (intent.getExtras() == null))
        {
            this.setResult(ApiConstants.codeUnauthorized);
            finish();
        }
        else
        {
            Bundle bundle = intent.getExtras();
            // An id given in the intent extras is used as is, while one from meta-data must carry
            // the underscore prefix.
            String partnerId =  "";
            if (bundle.containsKey("kYjParamPartnerID"))
            {
                partnerId = bundle.getString("kYjParamPartnerID");
            }
            else
            {
                // a stored partner id is only accepted with its leading underscore
                partnerId = this.app.getMetaDataString("kYjParamPartnerID", null);
                if (partnerId == null || !partnerId.startsWith("_"))
                {
                    this.setResult(ApiConstants.codeUnauthorized);
                    this.finish();
                    break readParams;
                }
                else
                {
                    // The underscore is removed before use, e.g. "_1001" becomes "1001".
                    partnerId = partnerId.substring(1);
                }
            }

            // Reached with null only when the extras contain the key mapped to null.
            if (partnerId == null)
            {
                this.setResult(ApiConstants.codeUnauthorized);
                finish();
            }
            else
            {
                // SdkClient fields are static, so every page and request builder in the process
                // sees the values set here until they are overwritten.
                SdkClient.partnerId = partnerId;
                this.app.putCache("kYjParamPartnerID",  SdkClient.partnerId);

                String signKey;
                // Like the partner id, the sign key falls back to meta-data, but without any
                // prefix rule.
                if (bundle.containsKey("kYjParamSignKey"))
                {
                    signKey = bundle.getString("kYjParamSignKey");
                }
                else
                {
                    signKey = this.app.getMetaDataString("kYjParamSignKey", null);
                }

                if (signKey == null)
                {
                    this.setResult(ApiConstants.codeUnauthorized);
                    finish();
                }
                else
                {
                    SdkClient.signKey = signKey;
                    this.app.putCache("kYjParamSignKey", SdkClient.signKey);

                    // The order, seller and member ids have no meta-data fallback; each must be
                    // present in the extras, checked in this order.
                    if (!bundle.containsKey("kYjParamOrderID"))
                    {
                        this.setResult(ApiConstants.codeUnauthorized);
                        finish();
                    }
                    else
                    {
                        this.app.putCache("kYjParamOrderID", bundle.getString("kYjParamOrderID"));
                        if (!bundle.containsKey("kYjParamSellerID"))
                        {
                            this.setResult(ApiConstants.codeUnauthorized);
                            finish();
                        }
                        else
                        {
                            this.app.putCache("kYjParamSellerID", bundle.getString("kYjParamSellerID"));
                            if (!bundle.containsKey("kYjParamMemberID"))
                            {
                                this.setResult(ApiConstants.codeUnauthorized);
                                finish();
                            }
                            else
                            {
                                this.app.putCache("kYjParamMemberID", bundle.getString("kYjParamMemberID"));
                                // The static context is set only on success, so request code never
                                // sees an activity that failed validation.
                                SdkClient.context = this;
                                launch = true;
                            }
                        }
                    }
                }
            }
        }

        if (launch)
        {
            "com.dorrafen.micropay.sdk".equals(this.getPackageName());
            // ResLoader's static loader, bitmap cache and context must be in place before any page
            // opens, because pages read colours, sizes and strings through ResLoader during
            // refresh.
            ResLoader.loader = new JarResLoader();

            ResLoader.bitmapCache = new HashMap<>();
            ResLoader.loader.init(this);
            ResLoader.context = this;
            PageFactory.openPage(this, 7);
        }
        else
        {
            // The Chinese text tells the user that parameter passing failed.
            Toast.makeText(this, "参数传递错误", Toast.LENGTH_LONG).show();
            this.setResult(ApiConstants.codeUnauthorized);
            this.finish();
        }
    }
}
