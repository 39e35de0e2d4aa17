/*
 * Holds the int for every id name under the prefix 0x7f07, covering each value from 0x0000 to
 * 0x00a0. Declaration order is heavily shuffled against value order, so neighbours in the source
 * are often far apart in value, and the reverse. The fields are constant variables, inlined by
 * Java into every reader, so a changed value only reaches classes compiled again.
 */
package com.cylalix.virtualmall;

public final class R$id {

    /**
     * none, triangle and underline take 0x0000 to 0x0002, ahead of every other id in the table.
     */
    public static final int none=0x7f070000;
    public static final int triangle=0x7f070001;
    public static final int underline=0x7f070002;
    /**
     * disabled through manualOnly continue at 0x0003 to 0x0007, and pullDownFromTop,
     * pullUpFromBottom, flip and rotate take 0x0008 to 0x000b.
     */
    public static final int disabled=0x7f070003;
    public static final int pullFromStart=0x7f070004;
    public static final int pullFromEnd=0x7f070005;
    public static final int both=0x7f070006;
    public static final int manualOnly=0x7f070007;

    public static final int pullDownFromTop=0x7f070008;

    public static final int pullUpFromBottom=0x7f070009;

    public static final int flip=0x7f07000a;

    public static final int rotate=0x7f07000b;
    /**
     * scrollview is 0x000e, while gridview and webview below it take 0x000c and 0x000d. viewpager,
     * declared much further down, fills 0x000f.
     */
    public static final int scrollview=0x7f07000e;

    public static final int gridview=0x7f07000c;

    public static final int webview=0x7f07000d;

    /**
     * listview and categroty_list take 0x001d and 0x001e. The values between 0x000f and them
     * belong to ids declared elsewhere, such as title_name at 0x0010 and rank_btn at 0x0013.
     */
    public static final int listview=0x7f07001d;

    public static final int categroty_list=0x7f07001e;

    /**
     * item, icon, btn_setting, right_btn and btn_back are declared in an order whose values go
     * 0x0016, 0x0017, 0x0015, 0x0014, 0x0012, so nothing here can be derived from a neighbour.
     */
    public static final int item=0x7f070016;

    public static final int icon=0x7f070017;

    public static final int btn_setting=0x7f070015;

    public static final int right_btn=0x7f070014;

    public static final int btn_back=0x7f070012;

    /**
     * title_name here (0x7f070010) is distinct from R$attr.title_name (0x7f010002). Both exist,
     * and the class prefix picks which one is read.
     */
    public static final int title_name=0x7f070010;

    public static final int title_right_icon=0x7f070011;

    /**
     * data_list_view resumes at 0x0029, after the category and radio ids declared further down
     * have filled 0x0021 to 0x0028.
     */
    public static final int data_list_view=0x7f070029;
    
    public static final int rightNavBarView1=0x7f07002a;

    public static final int loading_bar=0x7f07002b;

    public static final int loading_txt=0x7f07002c;
    
    public static final int title=0x7f07002d;

    public static final int progressBar=0x7f07002f;
    /**
     * img is 0x002e, and progressBar, declared above it, is 0x002f.
     */
    public static final int img=0x7f07002e;
    public static final int label=0x7f070030;
    public static final int price=0x7f070031;
    public static final int oldprice=0x7f070032;
    public static final int joinnum=0x7f070033;
    public static final int counttext=0x7f070034;
    public static final int btn=0x7f070035;
    public static final int latest=0x7f070036;
    public static final int search=0x7f070037;
    public static final int hot=0x7f070038;
    public static final int adv_view=0x7f070039;
    public static final int gallery=0x7f07003a;
    public static final int dotview=0x7f07003b;
    /**
     * gridview0 (0x003c) and gridview1 (0x0041) are separate ids from gridview (0x000c). The digit
     * is part of the name, not an offset, and iphone_iv0 to iphone_iv3 sit between the two grid
     * ids.
     */
    public static final int gridview0=0x7f07003c;
    public static final int iphone_iv0=0x7f07003d;
    public static final int iphone_iv1=0x7f07003e;
    public static final int iphone_iv2=0x7f07003f;
    public static final int iphone_iv3=0x7f070040;
    public static final int gridview1=0x7f070041;
    public static final int icon_img=0x7f070042;
    public static final int supportname=0x7f070044;
    public static final int yssl=0x7f070043;
    public static final int text_order=0x7f070045;
    /**
     * rg and rb0 to rb2 take 0x0046 to 0x0049, but rb3 is 0x00a0 at the end of the table. So rb0 +
     * 3 gives 0x0049 + 1 = 0x004a, which is tel_num, not rb3.
     */
    public static final int rg=0x7f070046;
    public static final int rb0=0x7f070047;
    public static final int rb1=0x7f070048;
    public static final int rb2=0x7f070049;
    public static final int tel_num=0x7f07004a;
    public static final int update_num=0x7f07004b;
    public static final int cancel=0x7f07004c;
    public static final int advmain=0x7f07004e;
    public static final int topview=0x7f07004d;
    public static final int timeview=0x7f070050;
    public static final int bottomview=0x7f07004f;
    public static final int loading_pic=0x7f070051;
    public static final int text=0x7f070052;
    public static final int tejia_tips=0x7f070054;
    public static final int go=0x7f070053;
    public static final int shopname=0x7f070055;
    public static final int shopprice=0x7f070056;
    public static final int btn_right=0x7f070057;
    public static final int rank_btn=0x7f070013;
    /**
     * counttext_label through current_label form the 0x0099 to 0x009e block in shuffled order:
     * img_topline 0x0099, content 0x009a, itemview 0x009b, sysl 0x009c, counttext_label 0x009d,
     * current_label 0x009e.
     */
    public static final int counttext_label=0x7f07009d;
    public static final int content=0x7f07009a;
    public static final int itemview=0x7f07009b;
    public static final int img_topline=0x7f070099;
    public static final int sysl=0x7f07009c;
    public static final int current_label=0x7f07009e;
    public static final int viewpager=0x7f07000f;
    public static final int total_money=0x7f070076;
    public static final int other_money=0x7f070078;
    public static final int other_money_label=0x7f070077;
    public static final int submit=0x7f070079;
    public static final int close_lay=0x7f07007a;
    public static final int kill_mess=0x7f07007b;
    public static final int scrollView1=0x7f07007c;
    public static final int sale_desc=0x7f070083;
    public static final int will_sale_time=0x7f070085;
    public static final int will_sale_desc=0x7f070086;
    public static final int showdesc=0x7f070087;
    public static final int action_desc=0x7f070088;
    public static final int sale_count=0x7f070089;
    public static final int supplier=0x7f07008a;
    public static final int sale_tel=0x7f07008b;
    public static final int shop_desc=0x7f07008c;
    public static final int shop_param=0x7f07008d;
    /**
     * second_kill is 0x008f, group_buy 0x0091 and buy_now 0x0090; the declaration swaps the last
     * two.
     */
    public static final int second_kill=0x7f07008f;
    public static final int group_buy=0x7f070091;
    public static final int buy_now=0x7f070090;
    public static final int shop_name=0x7f070018;
    public static final int shop_price=0x7f07001a;
    public static final int name=0x7f07001f;
    public static final int desc=0x7f070020;
    
    public static final int v_line=0x7f070021;
    public static final int h_line=0x7f070022;
    public static final int category_title=0x7f070023;
    
    /**
     * radioGroup1 is 0x0024 and radio0 to radio3 follow it in a row (0x0025 to 0x0028). Unlike the
     * rb ids, radio0 + 3 is radio3.
     */
    public static final int radioGroup1=0x7f070024;
    public static final int radio0=0x7f070025;
    public static final int radio1=0x7f070026;
    public static final int radio2=0x7f070027;
    public static final int radio3=0x7f070028;
    public static final int pay_state=0x7f07001c;
    
    /**
     * Each buy_remember id is followed by its count id. The pairs for all, will_pay, pay_bad and
     * pay_secuess take 0x0059 to 0x0060 two at a time.
     */
    public static final int buy_remember_all=0x7f070059;
    public static final int buy_all_count=0x7f07005a;
    public static final int buy_remember_will_pay=0x7f07005b;
    public static final int buy_will_pay_count=0x7f07005c;
    public static final int buy_remember_pay_bad=0x7f07005d;
    public static final int buy_pay_badly_count=0x7f07005e;
    public static final int buy_remember_pay_secuess=0x7f07005f;
    public static final int buy_pay_secuess_count=0x7f070060;
    
    public static final int myfav_view=0x7f070061;
    public static final int show_order_details=0x7f07001b;
    public static final int lay_buy_remember=0x7f070058;
    public static final int buy_listview=0x7f070063;
    
    public static final int cancel_tips=0x7f070062;
    
    public static final int my_toast=0x7f070064;
    public static final int salenum=0x7f070066;
    public static final int kucun=0x7f070065;
    
    public static final int buy_count=0x7f070019;
    
    /**
     * The pull_to_refresh ids take 0x0067 to 0x006e, but image (0x006a) and progress (0x0069) are
     * swapped, and fl_inner (0x006d) is declared after lay (0x006f).
     */
    public static final int pull_refresh_scrollview=0x7f070067;
    public static final int contain=0x7f070068;
    public static final int pull_to_refresh_image=0x7f07006a;
    public static final int pull_to_refresh_progress=0x7f070069;
    public static final int pull_to_refresh_text=0x7f07006b;
    public static final int pull_to_refresh_updated_at=0x7f07006c;
    public static final int pull_to_refresh_sub_text=0x7f07006e;
    
    public static final int lay=0x7f07006f;
    public static final int fl_inner=0x7f07006d;
    
    /**
     * max_buy_count, shop_unit, pre_count and add_count hold 0x0070 to 0x0073, though shop_unit is
     * declared last.
     */
    public static final int max_buy_count=0x7f070070;
    public static final int pre_count=0x7f070072;
    public static final int add_count=0x7f070073;
    public static final int shop_unit=0x7f070071;
    
    public static final int phone_num=0x7f070074;
    public static final int imageView1=0x7f070075;
    public static final int iv_share_goods=0x7f07007d;
    public static final int iv_fav_goods=0x7f07007e;
    
    public static final int shop_sc_price=0x7f07007f;
    public static final int shop_sale_price=0x7f070080;
    public static final int promo_view=0x7f070081;
    public static final int sale_desc_p=0x7f070082;
    public static final int sale_price_desc=0x7f070084;
    public static final int bottom_view=0x7f07008e;
    
    public static final int shop_ico=0x7f070092;
    public static final int shop_curr_price=0x7f070093;
    public static final int shop_old_price=0x7f070094;
    public static final int shop_store=0x7f070095;
    public static final int shop_supplier=0x7f070096;
    
    public static final int titleView1=0x7f070097;
    public static final int shop_list=0x7f070098;

    /**
     * pager (0x009f) and rb3 (0x00a0) hold the two highest values, so a new id would take
     * 0x7f0700a1. pager is unrelated to viewpager at 0x000f.
     */
    public static final int pager=0x7f07009f;
    public static final int rb3=0x7f0700a0;
}
