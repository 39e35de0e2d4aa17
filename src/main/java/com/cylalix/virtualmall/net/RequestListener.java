/*
 * Callbacks an ApiRequest reports through: start, parsed result, error text, finish.
 */
package com.cylalix.virtualmall.net;

public abstract interface RequestListener<T> {
	void onStart();

	void onSuccess(T obj);

	void onError(String msg);

	void onFinish();
}
