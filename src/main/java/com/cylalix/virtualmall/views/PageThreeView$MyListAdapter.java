package com.cylalix.virtualmall.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cylalix.virtualmall.bean.PromotionBean;

/**
 * Builds each promotion as a fresh block from createPromotionView. convertView is never reused.
 */
class PageThreeView$MyListAdapter extends ArrayAdapter<PromotionBean>
{
    PageThreeView owner;

    public View getView(int position, View convertView, ViewGroup parent)
    {
    	PromotionBean sku = (PromotionBean)getItem(position);
        return PageThreeView.createPromotionView(owner, sku);
    }

    protected PageThreeView$MyListAdapter(PageThreeView owner)
    {
        super(owner.context, 0);
        this.owner = owner;
    }
}
