/*
 * Declares int ids for four layout resources, which callers use to inflate those layouts by id.
 */
package com.cmcc.wificity.core;

public final class R$layout {
	public final static int activity_title=0x7f040000;
	public final static int vpi__tab=0x7f040026;
	public final static int new_toast = 0x7f040013;
	public final static int marquee_activity_title = 0x7f040011;
}
