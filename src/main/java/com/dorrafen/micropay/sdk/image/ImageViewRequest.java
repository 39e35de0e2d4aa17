/*
 * Request that pairs a URL with the ImageView meant to show its result, so the callback can reach
 * the target view through the public imageView field.
 */
package com.dorrafen.micropay.sdk.image;

import android.content.Context;
import android.widget.ImageView;

public final class ImageViewRequest extends ImageRequest
{
    public ImageView imageView;
    
    public ImageViewRequest(ResponseCallback listener, Context context, String url, ImageView imageView)
    {
        super(listener);
        this.url = url;
        this.imageView = imageView;
    }
}
