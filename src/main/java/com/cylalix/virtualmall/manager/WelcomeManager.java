/*
 * Parses a response whose item object carries an advertisement's image, link, name and time value
 * into a WelcomeBean. It returns null unless the body parses, its top-level status is "0" and an
 * item object is present.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.WelcomeBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 欢迎页广告接口解析
 */
public class WelcomeManager extends com.cylalix.virtualmall.utils.AbstractWebLoadManager<WelcomeBean> {

    public WelcomeManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected WelcomeBean paserJSON(String json) {
        WelcomeBean bean = null;
        JSONObject obj = DataUtils.stringToJsonObject(json);
        if (obj != null) {
        	String status = obj.optString("status");
            if("0".equals(status)){
            	JSONObject item = obj.optJSONObject("item");
                if(item != null){
                	bean = new WelcomeBean();
                	// optInt gives 0 when time is missing or not numeric.
                	bean.setTime(item.optInt("time"));
                	bean.setDesc(item.optString("description"));
                	bean.setLink(item.optString("link"));
                	bean.setAdvname(item.optString("adv_name"));
                	// This status comes from item and is separate from the top-level status
                	// checked above.
                	bean.setStatus(item.optString("status"));
                	bean.setType(item.optString("type"));
                	bean.setImgurl(item.optString("img"));
                }
            }
        }
        return bean;
    }
}
