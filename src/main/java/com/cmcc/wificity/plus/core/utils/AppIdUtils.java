package com.cmcc.wificity.plus.core.utils;

import com.cylalix.virtualmall.VirtualMallApplication;

/** The mall's application id, as the host knows it. */
public final class AppIdUtils {
	public static String virtualmallID = VirtualMallApplication.virtualmallID;
}
