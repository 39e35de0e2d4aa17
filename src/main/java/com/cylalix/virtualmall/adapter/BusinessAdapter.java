/*
 * Shows each Business as one text row: the brand name followed by its goods count in parentheses,
 * e.g. "Shoes(12)".
 */
package com.cylalix.virtualmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.Business;

import java.util.List;

public final class BusinessAdapter extends ArrayAdapter<Business>{
	
	LayoutInflater inflater;

	public BusinessAdapter(Context context, List<Business> objects) {
		// Resource id 0 is never used, because getView inflates the row itself.
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Business business = getItem(position);
		if(convertView == null){
			convertView = inflater.inflate(R.layout.business_tag_item, null);
			// The tag holds the name TextView directly, so recycled rows skip findViewById.
			convertView.setTag(convertView.findViewById(R.id.brand_name));
		}
		((TextView)(convertView.getTag())).setText(business.getBrandName() + "(" + business.getGoodsCount() + ")");
		return convertView;
	}

}
