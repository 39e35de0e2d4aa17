/*
 * Adapter for the advert gallery that repeats its adverts endlessly and caches each built row by
 * position. It loads the advert image asynchronously when a row is first inflated.
 */
package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.AdvBean;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.WeakHashMap;

public class GalleryAdapter extends BaseAdapter {
	/**
	 * Number of adverts at construction; positions wrap around this count.
	 */
	public int mCount;
	private LayoutInflater mInflater;
	private List<AdvBean> list;
	private WeakHashMap<Integer, SoftReference<View>> map = new WeakHashMap<Integer, SoftReference<View>>();

	public GalleryAdapter(Context context, List<AdvBean> list) {
		mInflater = LayoutInflater.from(context);
		this.mCount = list.size();
		this.list = list;
	}

	@Override
	public int getCount() {
		// A single advert reports a count of 1, and none a count of 0, so they do not scroll
		// endlessly.
		return list.size() > 1 ? Integer.MAX_VALUE : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions wrap over the adverts: with 3 adverts, position 7 gives 7 % 3 = 1.
		return list.get(position % mCount);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdvBean bean = (AdvBean) getItem(position % mCount);
		final Holder holder = new Holder();
		// 优先复用按位置缓存的视图
		View itemView;
		// The convert view is not used. Rows come from a position cache whose weak keys and soft
		// values can both be reclaimed, after which the row is inflated and its image loaded
		// again.
		if (map.get(position) == null) {
			itemView = null;
		} else {
			itemView = map.get(position).get();
		}
		if (itemView == null) {
			itemView = mInflater.inflate(R.layout.main_advert_item, null);
			holder.adImage = (WebImageView) itemView
					.findViewById(R.id.mainad_image);
			holder.pw = (ProgressWheel) itemView.findViewById(R.id.pw);
			String imageUrl = bean.getUrl();
			holder.adImage.setURLAsync(imageUrl, new AdImageLoadCallback(this, holder));
			itemView.setTag(holder);
		}
		// Stored again on every call, so a reused row stays reachable under the same position.
		map.put(position, new SoftReference<View>(itemView));
		return itemView;
	}

	public class Holder {
		WebImageView adImage;
		ProgressWheel pw;
	}

}
