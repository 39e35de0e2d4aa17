/*
 * Stand-in for the Baidu map SDK's engine manager (com.baidu.mapapi.BMapManager), an outside
 * SDK that is not rebuilt: it takes the calls BaseWicityApplication makes and runs no map engine.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	/** Keeps the listener; the stand-in has no key server, so no permission state is reported. */
	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}

	public boolean start() {
		return listener != null;
	}
}
