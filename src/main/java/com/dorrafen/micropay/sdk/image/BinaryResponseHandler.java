package com.dorrafen.micropay.sdk.image;

import com.b.a.a.n;

import org.apache.http.Header;

/**
 * Success passes the raw body and failure the Throwable, so listeners tell them apart by type.
 */
@SuppressWarnings("deprecation")
final class BinaryResponseHandler extends n
{
    private ImageRequest	owner	= null;
    
    BinaryResponseHandler(ImageRequest owner, String[] allowedContentTypes)
    {
        super(allowedContentTypes);
        this.owner = owner;
    }
    
    @Override
    public final void a(int statusCode, Header[] headers, byte[] responseBody)
    {
        // Without a listener the result is dropped.
        if (this.owner.listener != null)
        {
            this.owner.listener.onResult(this.owner, responseBody);
        }
    }
    
    @Override
    public final void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        if (this.owner.listener != null)
        {
            this.owner.listener.onResult(this.owner, error);
        }
    }
}
