/*
 * Gives every drawable name an int under the prefix 0x7f03, and the values cover each number from
 * 0x0000 to 0x00d8. Apart from trans, the values rise by one per line, and through
 * vpi__wwtab_indicator they follow the character order of the names. Many names come in runs of a
 * normal entry, a pressed or selected entry and a selector entry on consecutive values, but
 * nothing here ties them together except the naming. Each field is a constant variable that Java
 * inlines into any class that reads it, so a changed value only reaches classes compiled again.
 */
package com.cylalix.virtualmall;

public final class R$drawable {
    /**
     * add_count_normal opens the table at 0x0000. The three add_count entries take 0x0000 to
     * 0x0002, ahead of adv0 because the names sort that way.
     */
    public static final int add_count_normal=0x7f030000;
    public static final int add_count_pressed=0x7f030001;
    public static final int add_count_selector=0x7f030002;
    /**
     * adv0 to adv3 hold the consecutive values 0x0003 to 0x0006. Arithmetic such as adv0 + 2 gives
     * adv2 only while that run stays unbroken.
     */
    public static final int adv0=0x7f030003;
    public static final int adv1=0x7f030004;
    public static final int adv2=0x7f030005;
    public static final int adv3=0x7f030006;
    public static final int arrow=0x7f030007;
    public static final int arrow_right=0x7f030008;
    public static final int arrow_selected=0x7f030009;
    public static final int arrow_selector=0x7f03000a;
    public static final int bg_text_input=0x7f03000b;
    public static final int bg_text_input_selected=0x7f03000c;
    public static final int bottom_bg=0x7f03000d;
    public static final int bottom_bg1=0x7f03000e;
    public static final int bottom_item_pressed=0x7f03000f;
    public static final int bottom_itemselected_bg=0x7f030010;
    public static final int btn_back_selector=0x7f030011;
    public static final int btn_blue=0x7f030012;
    public static final int btn_blue_disable=0x7f030013;
    public static final int btn_blue_selected=0x7f030014;
    public static final int btn_blue_selector=0x7f030015;
    public static final int btn_go=0x7f030016;
    public static final int btn_go_press=0x7f030017;
    public static final int btn_go_selector=0x7f030018;
    public static final int btn_history_selector=0x7f030019;
    public static final int btn_right_search_top_selector=0x7f03001a;
    public static final int btn_tab_selector=0x7f03001b;
    /**
     * buy_remember_normal, buy_remember_pressed and buy_remember_selector take 0x001c to 0x001e.
     * These are drawables, separate from the buy_remember ids in R$id, which start at 0x7f070059.
     */
    public static final int buy_remember_normal=0x7f03001c;
    public static final int buy_remember_pressed=0x7f03001d;
    public static final int buy_remember_selector=0x7f03001e;
    public static final int channel_list_down=0x7f03001f;
    public static final int close_normal=0x7f030020;
    public static final int close_pressed=0x7f030021;
    public static final int close_selector=0x7f030022;
    /**
     * default_ptr_flip (0x0023) and default_ptr_rotate (0x0024) are drawables. The ids flip and
     * rotate in R$id are separate constants, 0x7f07000a and 0x7f07000b.
     */
    public static final int default_ptr_flip=0x7f030023;
    public static final int default_ptr_rotate=0x7f030024;
    /**
     * dialog_loading here is 0x7f030025, while R$layout.dialog_loading is 0x7f040007.
     * loading_dialog, at 0x0069 further down, is a third constant.
     */
    public static final int dialog_loading=0x7f030025;
    /**
     * dot_selected (0x002a) does not directly follow dot (0x0026); dot_dark and the two dot_round
     * entries sit between them in name order.
     */
    public static final int dot=0x7f030026;
    public static final int dot_dark=0x7f030027;
    public static final int dot_round=0x7f030028;
    public static final int dot_round_selected=0x7f030029;
    public static final int dot_selected=0x7f03002a;
    public static final int edittext_bg=0x7f03002b;
    /**
     * The dec and inc groups each take four values in the order plain, disable, selected,
     * selector. dec spans 0x002c to 0x002f and inc spans 0x0030 to 0x0033, so each inc value is
     * its dec counterpart plus 4.
     */
    public static final int edittext_dec=0x7f03002c;
    public static final int edittext_dec_disable=0x7f03002d;
    public static final int edittext_dec_selected=0x7f03002e;
    public static final int edittext_dec_selector=0x7f03002f;
    public static final int edittext_inc=0x7f030030;
    public static final int edittext_inc_disable=0x7f030031;
    public static final int edittext_inc_selected=0x7f030032;
    public static final int edittext_inc_selector=0x7f030033;
    public static final int get_shop_selector=0x7f030034;
    public static final int hotsales_text_selector=0x7f030035;
    public static final int ic_launcher=0x7f030036;
    public static final int ic_pulltorefresh_arrow=0x7f030037;
    public static final int ic_pulltorefresh_up_arrow=0x7f030038;
    /**
     * ico_fav_normal and ico_fav_selected are 0x0039 and 0x003a, but icon_fav_selector is 0x0044.
     * Because the values follow name order, the selector lands apart from its pair;
     * icon_share_selector at 0x0057 does the same for the share pair.
     */
    public static final int ico_fav_normal=0x7f030039;
    public static final int ico_fav_selected=0x7f03003a;
    public static final int ico_share_normal=0x7f03003b;
    public static final int ico_share_selected=0x7f03003c;
    public static final int icon_back=0x7f03003d;
    public static final int icon_btn_red_selector=0x7f03003e;
    /**
     * Each icon_ group of three takes plain, selected and selector values in a row. For example,
     * icon_category runs from 0x003f to 0x0041 and icon_main from 0x0048 to 0x004a.
     */
    public static final int icon_category=0x7f03003f;
    public static final int icon_category_selected=0x7f030040;
    public static final int icon_category_selector=0x7f030041;
    public static final int icon_default=0x7f030042;
    public static final int icon_default_no=0x7f030043;
    public static final int icon_fav_selector=0x7f030044;
    public static final int icon_hot=0x7f030045;
    public static final int icon_latest=0x7f030046;
    public static final int icon_list=0x7f030047;
    public static final int icon_main=0x7f030048;
    public static final int icon_main_selected=0x7f030049;
    public static final int icon_main_selector=0x7f03004a;
    public static final int icon_miaosha=0x7f03004b;
    public static final int icon_my=0x7f03004c;
    public static final int icon_my_selected=0x7f03004d;
    public static final int icon_my_selector=0x7f03004e;
    public static final int icon_order=0x7f03004f;
    public static final int icon_promo=0x7f030050;
    public static final int icon_promotion=0x7f030051;
    public static final int icon_promotion_selected=0x7f030052;
    public static final int icon_promotion_selector=0x7f030053;
    public static final int icon_red_btn=0x7f030054;
    public static final int icon_red_btn_press=0x7f030055;
    public static final int icon_search=0x7f030056;
    public static final int icon_share_selector=0x7f030057;
    public static final int icon_tejia=0x7f030058;
    public static final int icon_ts_grayline=0x7f030059;
    public static final int icon_ts_graynode=0x7f03005a;
    public static final int icon_ts_redline=0x7f03005b;
    public static final int icon_ts_rednode=0x7f03005c;
    public static final int icon_tuangou=0x7f03005d;
    public static final int indicator_arrow=0x7f03005e;
    public static final int indicator_bg_bottom=0x7f03005f;
    public static final int indicator_bg_top=0x7f030060;
    public static final int input_bg_xnsc=0x7f030061;
    public static final int input_xnsc=0x7f030062;
    public static final int l=0x7f030063;
    public static final int l_selected=0x7f030064;
    public static final int line_divide=0x7f030065;
    public static final int list_divider_line=0x7f030066;
    public static final int loading_bg=0x7f030067;
    public static final int loading_bottom_bg=0x7f030068;
    public static final int loading_dialog=0x7f030069;
    public static final int login_bg=0x7f03006a;
    public static final int lottery_pay=0x7f03006b;
    public static final int lottery_pay_long=0x7f03006c;
    public static final int lottery_pay_long_selected=0x7f03006d;
    public static final int lottery_pay_selected=0x7f03006e;
    public static final int lottery_pull_to_refresh_header_background=0x7f03006f;
    public static final int my_book_edit_normal=0x7f030070;
    public static final int my_book_edit_selected=0x7f030071;
    public static final int my_book_title_bg=0x7f030072;
    public static final int my_book_title_return_btn_normal=0x7f030073;
    public static final int my_cancel=0x7f030074;
    public static final int my_cancel_bg=0x7f030075;
    public static final int nav_icon_dwon=0x7f030076;
    public static final int nav_icon_selector=0x7f030077;
    public static final int nav_icon_up=0x7f030078;
    public static final int nav_left_selecter=0x7f030079;

    /**
     * nav_line at 0x007a continues the run unbroken despite the blank lines around it. Blank lines
     * never skip a value in this table.
     */
    public static final int nav_line=0x7f03007a;

    public static final int nav_middle_normal=0x7f03007b;
    public static final int nav_middle_pressed=0x7f03007c;
    public static final int nav_middle_selecter=0x7f03007d;
    public static final int nav_right_selecter=0x7f03007e;
    public static final int newspapers_news_navi_bg=0x7f03007f;
    public static final int newspapers_news_navi_sel_bg=0x7f030080;
    public static final int newspapers_tab_background=0x7f030081;

    public static final int no_data_msg=0x7f030082;
    public static final int order_default_normal=0x7f030083;
    public static final int order_default_pressed=0x7f030084;
    public static final int order_details_selector=0x7f030085;
    public static final int pa_arrow_right=0x7f030086;
    public static final int pre_count_normal=0x7f030087;
    public static final int pre_count_pressed=0x7f030088;
    public static final int pre_count_selector=0x7f030089;
    public static final int predetermine_image_default_454_225=0x7f03008a;
    public static final int promotion_title_bg=0x7f03008b;
    public static final int r=0x7f03008c;
    public static final int r_selected=0x7f03008d;
    public static final int red_down=0x7f03008e;
    public static final int red_right=0x7f03008f;
    public static final int red_sale_normal=0x7f030090;
    public static final int red_sale_pressed=0x7f030091;
    public static final int red_sale_selector=0x7f030092;
    public static final int right_default_bg=0x7f030093;
    public static final int right_miaosha=0x7f030094;
    public static final int right_tejia=0x7f030095;
    public static final int right_tuangou=0x7f030096;

    public static final int round_bg=0x7f030097;
    public static final int rs_black_bg=0x7f030098;
    public static final int rs_gray_bg=0x7f030099;
    public static final int rs_gray_tips=0x7f03009a;
    public static final int rs_red_tips=0x7f03009b;
    public static final int self_edit_text_bg=0x7f03009c;
    public static final int shop_count_bg=0x7f03009d;
    public static final int shop_item_bg=0x7f03009e;
    /**
     * tab_center, tab_left and tab_right each take three values, plain then selected then
     * selector: 0x009f to 0x00a1, 0x00a2 to 0x00a4 and 0x00a5 to 0x00a7.
     */
    public static final int tab_center=0x7f03009f;
    public static final int tab_center_selected=0x7f0300a0;
    public static final int tab_center_selector=0x7f0300a1;
    public static final int tab_left=0x7f0300a2;
    public static final int tab_left_selected=0x7f0300a3;
    public static final int tab_left_selector=0x7f0300a4;
    public static final int tab_right=0x7f0300a5;
    public static final int tab_right_selected=0x7f0300a6;
    public static final int tab_right_selector=0x7f0300a7;
    public static final int tab_selector=0x7f0300a8;
    public static final int tab_text_selector=0x7f0300a9;
    public static final int tejia=0x7f0300aa;
    public static final int time_count_bg=0x7f0300ab;
    public static final int time_count_img=0x7f0300ac;
    public static final int title_bg0=0x7f0300ad;
    public static final int titlebg=0x7f0300ae;
    public static final int toast_bg=0x7f0300af;
    public static final int top_back=0x7f0300b0;
    public static final int top_back_selected=0x7f0300b1;
    public static final int top_bg_xnsc=0x7f0300b2;
    public static final int top_history=0x7f0300b3;
    public static final int top_history_selected=0x7f0300b4;
    public static final int top_new_back=0x7f0300b5;
    public static final int top_search_normal=0x7f0300b6;
    public static final int top_search_pressed=0x7f0300b7;
    public static final int type_title_text_selector=0x7f0300b8;
    public static final int violate_top_ok=0x7f0300b9;
    public static final int violate_top_ok_selected=0x7f0300ba;
    public static final int violate_top_ok_selector=0x7f0300bb;
    /**
     * The vpi__ entries fill 0x00bc to 0x00c9. Within them, vpi__tab_selected1 (0x00c2) comes
     * before the vpi__tab_selected_ names because '1' sorts before the underscore.
     */
    public static final int vpi__bbtab_indicator=0x7f0300bc;
    public static final int vpi__mmtab_indicator=0x7f0300bd;
    public static final int vpi__newstab_indicator=0x7f0300be;
    public static final int vpi__tab_bg=0x7f0300bf;
    public static final int vpi__tab_indicator=0x7f0300c0;
    public static final int vpi__tab_selected=0x7f0300c1;
    public static final int vpi__tab_selected1=0x7f0300c2;
    public static final int vpi__tab_selected_focused_holo=0x7f0300c3;
    public static final int vpi__tab_selected_holo=0x7f0300c4;
    public static final int vpi__tab_selected_pressed_holo=0x7f0300c5;
    public static final int vpi__tab_unselected_focused_holo=0x7f0300c6;
    public static final int vpi__tab_unselected_holo=0x7f0300c7;
    public static final int vpi__tab_unselected_pressed_holo=0x7f0300c8;
    public static final int vpi__wwtab_indicator=0x7f0300c9;
    /**
     * The obvirio_ entries (0x00ca to 0x00cd) break the name order: they follow the vpi__ entries
     * instead of sitting among the o names.
     */
    public static final int obvirio_paper_checkbox_selected=0x7f0300ca;
    public static final int obvirio_paper_checkbox_selector=0x7f0300cb;
    public static final int obvirio_paper_checkbox_unselect=0x7f0300cc;
    public static final int obvirio_paper_nav_slider=0x7f0300cd;
    public static final int white_bg=0x7f0300ce;

    /**
     * trans is declared between white_bg and white_sale_enable but holds 0x00d8, the highest
     * drawable value. A new drawable would therefore take 0x7f0300d9.
     */
    public static final int trans=0x7f0300d8;
    public static final int white_sale_enable=0x7f0300cf;
    public static final int ww_paper_nav_slider=0x7f0300d0;
    /**
     * Each xnsc_item group takes three consecutive values, bg then icon then selector. item0 uses
     * 0x00d1 to 0x00d3 and item1 uses 0x00d4 to 0x00d6, so each item1 value is its item0
     * counterpart plus 3.
     */
    public static final int xnsc_item0_bg=0x7f0300d1;
    public static final int xnsc_item0_icon=0x7f0300d2;
    public static final int xnsc_item0_selector=0x7f0300d3;
    public static final int xnsc_item1_bg=0x7f0300d4;
    public static final int xnsc_item1_icon=0x7f0300d5;
    public static final int xnsc_item1_selector=0x7f0300d6;
    public static final int xnsc_logo=0x7f0300d7;
}
