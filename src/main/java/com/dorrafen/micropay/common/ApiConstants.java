package com.dorrafen.micropay.common;

/**
 * Result codes that YijiPayActivity returns to the host app (named after the HTTP statuses they
 * mirror), and the cache key of the member's user id.
 */
public final class ApiConstants {
	/** paid */
	public static final int codeOk = 200;
	/** the trade waits for the payment to complete */
	public static final int codeCreated = 201;
	/** left before any result (the default) */
	public static final int codeRedirect = 302;
	/** the payment failed */
	public static final int codeBadRequest = 400;
	/** missing or wrong launch parameters */
	public static final int codeUnauthorized = 401;

	public static final String userIdKey = "userId";
}
