/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), an outside
 * SDK that is not rebuilt: it takes the calls BaseWicityApplication makes and locates nothing.
 */
package com.baidu.location;

import android.content.Context;

public class LocationClient {
	public LocationClient(Context context) {
	}

	/** The developer key the SDK would send with its requests; the stand-in sends none. */
	public void setAK(String key) {
	}
}
