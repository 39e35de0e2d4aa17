/*
 * Adapter that passes the outcome of a binary HTTP download to the callback of the ImageRequest
 * that started it. On success the callback gets the response bytes, and on failure it gets the
 * Throwable.
 */
package com.dorrafen.micropay.sdk.image;

import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.http.Header;

@SuppressWarnings("deprecation")
final class BinaryResponseHandler extends BinaryHttpResponseHandler
{
    private ImageRequest	owner	= null;
    
    BinaryResponseHandler(ImageRequest owner, String[] allowedContentTypes)
    {
        super(allowedContentTypes);
        this.owner = owner;
    }
    
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // A request without a listener simply drops the result.
        if (this.owner.listener != null)
        {
            this.owner.listener.onResult(this.owner, responseBody);
        }
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        if (this.owner.listener != null)
        {
            // The same onResult method receives both bytes and errors, so callers must check the
            // type of the result object.
            this.owner.listener.onResult(this.owner, error);
        }
    }
}
