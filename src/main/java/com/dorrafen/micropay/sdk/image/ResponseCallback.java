/*
 * Single-method callback that receives each request together with its result, which can be a byte
 * array, a JSONArray or a Throwable.
 */
package com.dorrafen.micropay.sdk.image;

public interface ResponseCallback
{
    void onResult(ImageRequest sender, Object result);
}
