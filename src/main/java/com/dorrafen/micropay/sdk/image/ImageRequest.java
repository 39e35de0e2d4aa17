/*
 * Base of a request that fetches a URL when run. It picks a binary handler or a JSON handler based
 * on the URL's ending, and both deliver their result to the request's ResponseCallback.
 */
package com.dorrafen.micropay.sdk.image;

import com.loopj.android.http.RequestParams;
import com.dorrafen.micropay.common.HttpHelper;

@SuppressWarnings("deprecation")
public abstract class ImageRequest implements Runnable
{
	protected ResponseCallback listener;
	protected String url;
	
	public ImageRequest(ResponseCallback listener)
	{
		// Starts empty; a subclass must set url before run, or the request posts to an empty
		// address.
		this.url = "";
		this.listener = listener;
	}
	
	public final String getUrl()
	{
		return this.url;
	}
	
	// images are fetched as binary data, anything else as JSON
	public void run()
	{
		// The suffix test is case-sensitive, so a URL ending in ".PNG" or ".jpeg" takes the JSON
		// branch.
		if (url.endsWith(".png") || url.endsWith(".jpg"))
		{
			// Only PNG and JPEG responses with a UTF-8 charset are listed as accepted content
			// types for the binary handler.
			String[] allowedTypes = new String[] { "image/png;charset=UTF-8", "image/jpeg;charset=UTF-8" };
			RequestParams params = new RequestParams();
			BinaryResponseHandler handler = new BinaryResponseHandler(this, allowedTypes);
			HttpHelper.post(url, params, handler);
		}
		else
		{
			RequestParams params = new RequestParams();
			JsonResponseHandler handler = new JsonResponseHandler(this);
			HttpHelper.post(url, params, handler);
		}
	}
}
