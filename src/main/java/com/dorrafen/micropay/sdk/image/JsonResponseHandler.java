package com.dorrafen.micropay.sdk.image;

import com.b.a.a.p;

import org.json.JSONArray;

/**
 * Only the JSONArray success and Throwable failure overloads are overridden and forwarded; a null
 * listener drops both.
 */
@SuppressWarnings("deprecation")
final class JsonResponseHandler extends p
{
    private ImageRequest	owner	= null;
    
    JsonResponseHandler(ImageRequest owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void a(JSONArray response)
    {
        if (this.owner.listener != null)
        {
            this.owner.listener.onResult(this.owner, response);
        }
    }
    
    @Override
    public final void a(Throwable error)
    {
        if (this.owner.listener != null)
        {
            this.owner.listener.onResult(this.owner, error);
        }
    }
}
