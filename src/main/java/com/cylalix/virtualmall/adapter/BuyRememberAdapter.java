/*
 * Shows purchase records as rows with an icon, quantity, name, total price, a status text and a
 * pay button that opens the order detail through BuyRememberClickListener.
 */
package com.cylalix.virtualmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.BuyRemember;
import com.cylalix.virtualmall.widget.WebImageView;

import java.util.LinkedHashMap;
import java.util.List;

public final class BuyRememberAdapter extends ArrayAdapter<BuyRemember>{
	
	LayoutInflater inflater;
	/**
	 * Keeps one row view per position for the adapter's lifetime, so rows are reused by position
	 * rather than through convertView.
	 */
	LinkedHashMap<Integer,View> viewCache = new LinkedHashMap<Integer,View>();
	Context context;

	public BuyRememberAdapter(Context context, List<BuyRemember> objects) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuyRemember remember = getItem(position);
		View view = viewCache.get(position);
		BuyRememberViewHolder holder = null;
		if(view == null){
			view = inflater.inflate(R.layout.book_item, null);
			holder = new BuyRememberViewHolder(this);
			holder.icon = (WebImageView) view.findViewById(R.id.image_icon);
			holder.buyCount = (TextView) view.findViewById(R.id.buy_count);
			holder.shopName = (TextView) view.findViewById(R.id.shop_name);
			holder.price = (TextView) view.findViewById(R.id.book_price);
			holder.status = (TextView) view.findViewById(R.id.book_status);
			holder.payButton = (Button) view.findViewById(R.id.button_pay);
			view.setTag(holder);
		}else{
			holder = (BuyRememberViewHolder) view.getTag();
		}
		holder.icon.setURLAsync(remember.getShopIcon());
		
		// buyCount may be decimal text: "3.0" becomes 3. The shown total is shopPrice times that
		// count, e.g. 12.5 × 3 = 37.5.
		int count = (int) Double.parseDouble(remember.getBuyCount());
		double price = Double.parseDouble(remember.getShopPrice());
		holder.buyCount.setText("" + count + "件");
		holder.shopName.setText(remember.getShopName());
		holder.price.setText(context.getResources().getString(R.string.dollar_tag, price * count));
		// Codes "1" to "7" map to order states; any other code leaves the status empty.
		String dealType = remember.getDealType();
		String status = "";
		if(dealType.equals("1")) {
			status = "待付款";
		} else if(dealType.equals("2")) {
			status = "待支付，已过期";
		} else if(dealType.equals("3")) {
			status = "支付中";
		} else if(dealType.equals("4")) {
			status = "支付失败";
		} else if(dealType.equals("5")) {
			status = "支付成功，交易中";
		} else if(dealType.equals("6")) {
			status = "支付成功，交易失败";
		} else if(dealType.equals("7")) {
			status = "支付成功，交易成功";
		}
		holder.status.setText(status);
		
		// Replaced on every bind, so the button always opens the record now shown at this
		// position.
		holder.payButton.setOnClickListener(new BuyRememberClickListener(this, remember));
		viewCache.put(position, view);
		return view;
	}
	

}
