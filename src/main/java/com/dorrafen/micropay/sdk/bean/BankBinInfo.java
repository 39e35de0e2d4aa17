package com.dorrafen.micropay.sdk.bean;

/**
 * 银行卡信息: the bank and card type that a card number's prefix names, with its limits.
 */
public final class BankBinInfo extends BaseBean {
    /** DEBIT_CARD or CREDIT_CARD */
    public String cardType;
    public String cardNo;
    public String bankName;
    public String bankCode;
    public String logoUrl;
    /** 单笔限额 */
    public String singleLimit;
    /** 每日限额 */
    public String dailyLimit;
    /** the id of the member's saved card with this number, if any */
    public String cardId;
}
