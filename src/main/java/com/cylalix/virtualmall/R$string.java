/*
 * Holds the int for each string name under the prefix 0x7f0c, covering every value from 0x0000 to
 * 0x0043. Values are grouped by range rather than by position in the source: the http entries sit
 * at the bottom, web_user_agent and the pull_to_refresh labels fill the middle, and the str_
 * entries and lottery labels take the rest. As constant variables, the values are inlined into
 * every class that reads them.
 */
package com.cylalix.virtualmall;

public final class R$string {
    /**
     * app_name starts at 0x0018. Everything below that belongs to the http, web_user_agent,
     * pull_to_refresh and filler_text entries declared further down.
     */
    public static final int app_name=0x7f0c0018;

    public static final int str_max_buy=0x7f0c0019;

    public static final int str_get_shop=0x7f0c001a;

    public static final int str_card_pd=0x7f0c001b;

    public static final int str_online=0x7f0c001c;

    public static final int str_phone_num=0x7f0c001d;

    public static final int str_desc=0x7f0c001e;

    public static final int str_total=0x7f0c001f;

    public static final int str_youhui=0x7f0c0020;

    public static final int str_ok=0x7f0c0021;

    public static final int str_price=0x7f0c0022;

    public static final int str_second_kill_seccuss=0x7f0c0023;

    public static final int str_second_kill_badly=0x7f0c0024;

    public static final int str_shop_details=0x7f0c0025;

    public static final int str_sc_price=0x7f0c0026;

    public static final int str_curr_price=0x7f0c0027;

    public static final int str_tejia=0x7f0c0028;

    public static final int str_shop_desc=0x7f0c0029;

    public static final int str_shop_param=0x7f0c002a;

    public static final int str_second_kill=0x7f0c002b;

    /**
     * str_group_buy is 0x002d and str_buy_now is 0x002c, the reverse of their declaration order.
     */
    public static final int str_group_buy=0x7f0c002d;

    public static final int str_buy_now=0x7f0c002c;

    public static final int str_sale_count=0x7f0c002e;

    public static final int str_supplier=0x7f0c002f;

    public static final int str_sale_tel=0x7f0c0030;

    public static final int str_tuangou=0x7f0c0031;

    public static final int str_default=0x7f0c0032;

    public static final int str_person_air=0x7f0c0033;

    public static final int str_sale_num=0x7f0c0034;

    public static final int str_sale_price=0x7f0c0035;

    /**
     * str_order_details is 0x0037 and str_buy is 0x0036; the lines are swapped relative to their
     * values.
     */
    public static final int str_order_details=0x7f0c0037;

    public static final int str_buy=0x7f0c0036;

    public static final int str_saled_count=0x7f0c0038;

    public static final int str_fav_baby=0x7f0c003a;

    public static final int str_buy_recond=0x7f0c003b;

    public static final int str_all_buy=0x7f0c003c;

    public static final int str_will_pay=0x7f0c003d;

    public static final int str_pay_badly=0x7f0c003e;

    public static final int str_pay_secuess=0x7f0c003f;
    /**
     * com_loading fills 0x0039, the slot between str_saled_count (0x0038) and str_fav_baby
     * (0x003a).
     */
    public static final int com_loading=0x7f0c0039;

    /**
     * web_user_agent is 0x0010, just above the last http entry at 0x000f.
     */
    public static final int web_user_agent=0x7f0c0010;

    /**
     * filler_text is 0x0017, after the six pull_to_refresh labels. Among those labels, refreshing
     * (0x0013) and release (0x0012) have swapped values.
     */
    public static final int filler_text=0x7f0c0017;
    public static final int pull_to_refresh_pull_label=0x7f0c0011;
    public static final int pull_to_refresh_refreshing_label=0x7f0c0013;
    public static final int pull_to_refresh_release_label=0x7f0c0012;
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f0c0014;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f0c0015;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0c0016;
    /**
     * The four lottery labels take 0x0040 to 0x0043. The tap label holds the highest string value,
     * so a new string would take 0x7f0c0044.
     */
    public static final int lottery_pull_to_refresh_pull_label=0x7f0c0040;
    public static final int lottery_pull_to_refresh_release_label=0x7f0c0041;
    public static final int lottery_pull_to_refresh_refreshing_label=0x7f0c0042;
    public static final int lottery_pull_to_refresh_tap_label=0x7f0c0043;
/**
 * http相关状态信息
 */
    public static final int httpError=0x7f0c0001;

    /**
     * httpErrorOk is 0x0000, one below httpError, so the http group runs from 0x0000 to
     * httpErrorTooManyRequests at 0x000f.
     */
    public static final int httpErrorOk=0x7f0c0000;

    public static final int httpErrorLookup=0x7f0c0002;

    public static final int httpErrorUnsupportedAuthScheme=0x7f0c0003;

    public static final int httpErrorAuth=0x7f0c0004;

    public static final int httpErrorProxyAuth=0x7f0c0005;

    public static final int httpErrorConnect=0x7f0c0006;

    public static final int httpErrorIO=0x7f0c0007;

    public static final int httpErrorTimeout=0x7f0c0008;
    
public static final int httpErrorRedirectLoop=0x7f0c0009;

public static final int httpErrorUnsupportedScheme=0x7f0c000a;
    
public static final int httpErrorFailedSslHandshake=0x7f0c000b;

public static final int httpErrorBadUrl=0x7f0c000c;

public static final int httpErrorFile=0x7f0c000d;

public static final int httpErrorFileNotFound=0x7f0c000e;

public static final int httpErrorTooManyRequests=0x7f0c000f;
}
