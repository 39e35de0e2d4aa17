/*
 * Adapter that passes the outcome of a JSON HTTP request to its ImageRequest's callback: a
 * JSONArray on success, or the Throwable on failure.
 */
package com.dorrafen.micropay.sdk.image;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;

@SuppressWarnings("deprecation")
final class JsonResponseHandler extends JsonHttpResponseHandler
{
    private ImageRequest	owner	= null;
    
    JsonResponseHandler(ImageRequest owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onSuccess(JSONArray response)
    {
        if (this.owner.listener != null)
        {
            this.owner.listener.onResult(this.owner, response);
        }
    }
    
    @Override
    public final void onFailure(Throwable error)
    {
        if (this.owner.listener != null)
        {
            this.owner.listener.onResult(this.owner, error);
        }
    }
}
