/*
 * Adapter for the supported-bank list that shows each entry's card type name and, when its logo
 * URL ends in .png or .jpg, its logo. getView first looks for the logo in the app cache directory
 * under the last segment of its URL. On a miss it posts an ImageViewRequest with this adapter as
 * the callback, and onResult writes the downloaded bytes to that same file, decodes them and sets
 * the bitmap on the request's image view. Decoded bitmaps are also passed to
 * ResLoader.cacheBitmap, keyed by URL.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.micropay.R;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.resource.ResLoader;
import com.dorrafen.micropay.sdk.image.ImageRequest;
import com.dorrafen.micropay.sdk.image.ImageViewRequest;
import com.dorrafen.micropay.sdk.image.ResponseCallback;
import com.dorrafen.micropay.sdk.bean.BankBinInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

final class BankListAdapter extends BaseAdapter implements ResponseCallback {
	/**
	 * The list passed in is kept by reference, so changes made to it appear after
	 * notifyDataSetChanged.
	 */
	private List<BankBinInfo> banks;
	private BankListPage page;

	public BankListAdapter(BankListPage page, List bankList) {
		super();
		this.page = page;
		this.banks = bankList;
	}

	@Override
	public final void onResult(ImageRequest request, Object data) {
		// Only byte-array results are handled; any other data is ignored and the image view keeps
		// its current content.
		if (data instanceof byte[]) {
			final byte[] buffer = (byte[]) data;
			// 保存到缓存目录
			final String urlString = request.getUrl();
			// The file name is the text after the last slash, e.g. a URL ending in /logos/abc.png
			// gives abc.png, which is the same name getView looks up, so the saved logo is found
			// on later calls.
			final String name = urlString.substring(urlString.lastIndexOf('/') + 1, urlString.length());
			final File cache = page.getContext().getCacheDir();
			if (!cache.exists()) {
				cache.mkdir();
			}
			try {
				// 获取存储文件
				File file = new File(cache.getAbsolutePath(), name);
				if (!file.exists()) {
					file.createNewFile();
				}
				// 向文件中写数据
				FileOutputStream out = new FileOutputStream(file);
				out.write(buffer);
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			}

			// Decoding uses the in-memory buffer, so the logo is still shown if saving the file
			// failed above.
			try {
				final Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
				if (bitmap != null) {
					// The cast below holds because the only request this adapter posts, in
					// getView, is an ImageViewRequest.
					ResLoader.cacheBitmap(request.getUrl(), bitmap);
					((ImageViewRequest) request).imageView.setImageBitmap(bitmap);
				} else {
					Log.e("ResLoader", request.getUrl() + " download or decode error!");
				}
			} catch (final OutOfMemoryError er) {
				// Running out of memory while decoding is caught and printed, and the view keeps
				// its previous image.
				er.printStackTrace();
			}
		}

	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return banks == null ? 0 : banks.size();
	}

	@Override
	public final Object getItem(final int position) {
		// getItem and getItemId both return the position index itself, not the bank entry.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// ResLoader's result is handled as either a layout id to inflate or a ready View, and a
		// new row is built on every call.
		final Object obj = ResLoader.getLayout(R.layout.page_bank_list_show_item);
		View cv = null;

		if (obj instanceof Integer) {
			cv = LayoutInflater.from(page.activity).inflate((Integer) obj, null);
		} else {
			cv = (View) obj;

		}
		final TextView textCardType = cv.findViewById(R.id.tv_cardType);
		final ImageView imgLogo = cv.findViewById(R.id.iv_bankLogo);
		final BankBinInfo entity = banks.get(position);
		// Logos are loaded only for URLs ending in .png or .jpg; for other URLs the image view
		// stays as inflated.
		if (entity.logoUrl != null && (entity.logoUrl.endsWith(".png") || entity.logoUrl.endsWith(".jpg"))) {
			Bitmap bmp = null;
			try {
				final String url = entity.logoUrl;
				final File cache = page.getContext().getCacheDir();
				final String filename = url.substring(url.lastIndexOf('/') + 1, url.length());
				final File file = new File(cache.getAbsolutePath(), filename);
				// 缓存目录中已有logo文件
				if (file.exists()) {
					bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
					ResLoader.cacheBitmap(url, bmp);

				}
				// If no cached file exists or it fails to decode, the logo is downloaded again and
				// set later from onResult.
				if (bmp != null) {

					imgLogo.setImageBitmap(bmp);
				} else {
					// 否则，重新下载logo地址
					page.post(new ImageViewRequest(this, page.activity, entity.logoUrl, imgLogo));
				}
			} catch (OutOfMemoryError er) {

				er.printStackTrace();
			}

		}
		// 显示卡类型
		textCardType.setText(SDKApplication.getCardTypeName(entity.cardType));
		return cv;
	}

}
