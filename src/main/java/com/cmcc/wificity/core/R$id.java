/*
 * Declares int ids for views, namely title-bar buttons and name, a toast container and three
 * indicator-style names, used to find those views by id. No two fields share a value.
 */
package com.cmcc.wificity.core;

public final class R$id {

	/*标题中各项按钮*/
	public final static int title_right_icon = 0x7f070011;
	/*标题名称*/
	public final static int title_name = 0x7f070010;
	/*标题中返回按钮*/
	public final static int btn_back = 0x7f070012;
	public final static int btn_right = 0x7f070057;
	public final static int right_btn = 0x7f070014;
	public final static int rank_btn = 0x7f070013;
	
	public static final int my_toast = 0x7f070064;
	/*标题中的设置按钮*/
	public final static int btn_setting = 0x7f070015;
	
    /**
     * These three hold the lowest ids in this class, 0x7f070000 to 0x7f070002.
     */
    public static final int none                = 0x7f070000;
	public static final int triangle            = 0x7f070001;
	public static final int underline           = 0x7f070002;
	
};
