/*
 * Assigns each layout name an int under the prefix 0x7f04, numbered without gaps from 0x0000 to
 * 0x0027 in declaration order. The declaration order is also the character order of the names, so
 * adding a name in sorted position while keeping both orders means renumbering every entry after
 * it. The values are constant variables that Java inlines into readers, so a change needs those
 * readers recompiled.
 */
package com.cylalix.virtualmall;

public final class R$layout {
    public static final int activity_title=0x7f040000;  
    public static final int business_item=0x7f040001;
    public static final int buy_main_item=0x7f040002;
    public static final int category_list=0x7f040003;
    public static final int category_list_item=0x7f040004;
    public static final int category_main=0x7f040005;
    public static final int common_title=0x7f040006;
    /**
     * dialog_loading here is 0x7f040007, a different value from R$drawable.dialog_loading
     * (0x7f030025).
     */
    public static final int dialog_loading=0x7f040007;
    public static final int grouppurchase_list_item=0x7f040008;
    public static final int grouppurchase_main=0x7f040009;
    public static final int home_main=0x7f04000a;
    public static final int hotsales_list_item=0x7f04000b;
    public static final int hotsales_main=0x7f04000c;
    public static final int input_num=0x7f04000d;
    public static final int launcher_main=0x7f04000e;
    public static final int main_adv_gallery_item=0x7f04000f;
    public static final int main_gridview_item0=0x7f040010;
    public static final int marquee_activity_title=0x7f040011;
    public static final int my_main=0x7f040012;
    public static final int new_toast=0x7f040013;
    public static final int product_recommend_list_item=0x7f040014;
    public static final int product_recommend_main=0x7f040015;
    public static final int promotion_gallery_item=0x7f040016;
    public static final int promotion_item_view=0x7f040017;
    public static final int promotion_main=0x7f040018;
    public static final int pull_to_refresh_header=0x7f040019;
    public static final int pull_to_refresh_header_horizontal=0x7f04001a;
    public static final int pull_to_refresh_header_vertical=0x7f04001b;
    public static final int sale_main=0x7f04001c;
    public static final int second_kill_main=0x7f04001d;
    public static final int shop_details=0x7f04001e;
    public static final int shop_list_item=0x7f04001f;
    public static final int shoper_list=0x7f040020;
    /**
     * The timescekill and timeseckill names differ by spelling, and the former sort first ('c'
     * before 'e'). That is why timescekill_bottom_item takes 0x0021 before timeseckill_main at
     * 0x0024.
     */
    public static final int timescekill_bottom_item=0x7f040021;
    public static final int timescekill_center_item=0x7f040022;
    public static final int timescekill_center_tips=0x7f040023;
    public static final int timeseckill_main=0x7f040024;
    public static final int timeseckill_top_item=0x7f040025;
    public static final int vpi__tab=0x7f040026;
    /**
     * xnsc_activity_main holds the highest layout value, so the next layout would take 0x7f040028.
     */
    public static final int xnsc_activity_main=0x7f040027;
    
}
