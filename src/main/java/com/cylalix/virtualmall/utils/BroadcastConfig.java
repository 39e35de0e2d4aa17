/*
 * Holds the shared broadcast action strings that start or cancel a task.
 */
package com.cylalix.virtualmall.utils;

public class BroadcastConfig {

	/**
	 * 开始 广播事件
	 */
	public final static String ACTION_START_TASK = "action_start_task";
	/**
	 * 取消 广播事件
	 */
	public final static String ACTION_CANCEL_TASK = "action_cancel_task";

}
