package com.cylalix.virtualmall.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.virtualmall.widget.WebImageView;

import java.util.List;

/**
 * The ArrayAdapter resource is 0 because getView inflates its own cell layout.
 */
class PageTwoView$MyAdapter extends ArrayAdapter<CategoryBean>
{
    final PageTwoView owner;
    private LayoutInflater inflater;

    public View getView(int position, View convertView, ViewGroup parent)
    {

    	CategoryBean sku = (CategoryBean)getItem(position);
        PageTwoView$MyAdapter$ViewHolder vh = null;
        if(convertView == null)
        {
            vh = new PageTwoView$MyAdapter$ViewHolder(this);
            convertView = inflater.inflate(2130968580, null);
            vh.image = (WebImageView) convertView.findViewById(2131165207);
            vh.title = (TextView) convertView.findViewById(2131165215);
            vh.subtitle = (TextView) convertView.findViewById(2131165216);
            vh.topDivider = convertView.findViewById(2131165217);
            vh.bottomDivider = convertView.findViewById(2131165218);
            
            convertView.setTag(vh);
        } else
        {
        	vh = (PageTwoView$MyAdapter$ViewHolder) convertView.getTag();
        }
       
        // Only items in the left column show the top divider
        if(position % 2 == 0){
       	 vh.topDivider.setVisibility(View.VISIBLE);
            vh.bottomDivider.setVisibility(View.VISIBLE);
       } else {
      
           // Both branches set both dividers because recycled cells keep the previous item's
           // visibility.
           vh.topDivider.setVisibility(View.GONE);
           vh.bottomDivider.setVisibility(View.VISIBLE);
       }
        
        // The url is set on every bind so a recycled cell shows this category's image.
        vh.image.setURLAsync(sku.getUrl());
        vh.title.setText(sku.getCategoryname());
        vh.subtitle.setText(sku.getChilds());        
        return convertView;
    }

    public PageTwoView$MyAdapter(PageTwoView owner, Context context, List<CategoryBean> list)
    {
        // ArrayAdapter keeps the list, and getItem reads from it.
        super(context, 0, list);
        this.owner = owner;
        inflater = LayoutInflater.from(context);
    }
}
