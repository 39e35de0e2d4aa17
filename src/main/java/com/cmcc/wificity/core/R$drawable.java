/*
 * Declares int ids for drawable resources such as arrows, buttons, edit-text backgrounds, top-bar
 * icons, tab and indicator backgrounds, checkboxes and navigation sliders. Unlike the other
 * resource classes, the values are written in decimal rather than hex. Each value must match an
 * entry in the packaged resource table, or a lookup by that id finds nothing. No two fields here
 * share a value.
 */
package com.cmcc.wificity.core;

public final class R$drawable {

	/**
	 * Decimal literals are ordinary ints, the same as the hex literals used elsewhere: 2130903139
	 * equals 0x7F030063. The four fields here come in adjacent pairs, 2130903139 and 2130903140,
	 * then 2130903180 and 2130903181, and they are declared ahead of the rest of the list.
	 */
	public static final int l = 2130903139;
	public static final int l_selected = 2130903140;
	public static final int r = 2130903180;
	public static final int r_selected = 2130903181;
	
	/**
	 * This id, 2130903225, is declared apart from the two related ids it precedes numerically,
	 * 2130903226 and 2130903227, which appear near the end of the class.
	 */
	public static final int violate_top_ok = 2130903225;
    /**
     * The ids are not contiguous; for example, arrow is 2130903047 and arrow_selected is
     * 2130903049, so 2130903048 is not used by any field here.
     */
    public static final int	arrow = 2130903047;
    public static final int	arrow_selected = 2130903049;
    public static final int	arrow_selector = 2130903050;

    /**
     * From this point the declarations mostly climb in numeric order, from 2130903051 up to
     * 2130903248.
     */
    public static final int bg_text_input = 2130903051;
    public static final int bg_text_input_selected = 2130903052;
    public static final int btn_back_selector = 2130903057;
    public static final int btn_blue = 2130903058;
    public static final int btn_blue_disable = 2130903059;
    public static final int btn_blue_selected = 2130903060;
    public static final int btn_blue_selector = 2130903061;
    public static final int btn_history_selector = 2130903065;
    public static final int btn_right_search_top_selector = 2130903066;
    public static final int btn_tab_selector = 2130903067;
    public static final int channel_list_down = 2130903071;
    public static final int edittext_bg =  2130903083;
    public static final int edittext_dec = 2130903084;
    public static final int edittext_dec_disable =  2130903085;
    public static final int edittext_dec_selected =  2130903086;
    public static final int edittext_dec_selector =  2130903087;
    public static final int edittext_inc = 2130903088;
    public static final int edittext_inc_disable =   2130903089;
    public static final int edittext_inc_selected =  2130903090;
    public static final int edittext_inc_selector = 2130903091;
    public static final int icon_default =  2130903106;
    public static final int list_divider_line =  2130903142;
    public static final int login_bg = 2130903146;
    public static final int newspapers_news_navi_bg =  2130903167;
    public static final int newspapers_news_navi_sel_bg =  2130903168;
    public static final int newspapers_tab_background =  2130903169;
    public static final int predetermine_image_default_454_225 =  2130903178;
    public static final int self_edit_text_bg = 2130903196;
    public static final int titlebg = 2130903214;
    public static final int toast_bg = 2130903215;
    public static final int top_back = 2130903216;
    public static final int top_back_selected = 2130903217;
    public static final int top_history = 2130903219;
    public static final int top_history_selected = 2130903220;
    public static final int top_new_back = 2130903221;
    public static final int top_search_normal = 2130903222;
    public static final int top_search_pressed = 2130903223;
    /**
     * These two continue numerically straight after violate_top_ok, which holds 2130903225.
     */
    public static final int violate_top_ok_selected =  2130903226;
    public static final int violate_top_ok_selector =  2130903227;
    /**
     * The vpi__ ids run without gaps from 2130903228 to 2130903241.
     */
    public static final int vpi__bbtab_indicator =  2130903228;
    public static final int vpi__mmtab_indicator =  2130903229;
    public static final int vpi__newstab_indicator =  2130903230;
    public static final int vpi__tab_bg =  2130903231;
    public static final int vpi__tab_indicator =  2130903232;
    public static final int vpi__tab_selected =  2130903233;
    public static final int vpi__tab_selected1 =  2130903234;
    public static final int vpi__tab_selected_focused_holo =  2130903235;
    public static final int vpi__tab_selected_holo =  2130903236;
    public static final int vpi__tab_selected_pressed_holo =  2130903237;
    public static final int vpi__tab_unselected_focused_holo =  2130903238;
    public static final int vpi__tab_unselected_holo =  2130903239;
    public static final int vpi__tab_unselected_pressed_holo =  2130903240;
    public static final int vpi__wwtab_indicator =  2130903241;
    /**
     * The checkbox ids and the first slider id run on from the last vpi__ id, 2130903242 to
     * 2130903245.
     */
    public static final int obvirio_paper_checkbox_selected =  2130903242;
    public static final int obvirio_paper_checkbox_selector =  2130903243;
    public static final int obvirio_paper_checkbox_unselect =  2130903244;
    public static final int obvirio_paper_nav_slider =  2130903245;
    /**
     * This value, 2130903248, skips 2130903246 and 2130903247; neither is assigned to any field in
     * this class.
     */
    public static final int ww_paper_nav_slider =  2130903248;

}
