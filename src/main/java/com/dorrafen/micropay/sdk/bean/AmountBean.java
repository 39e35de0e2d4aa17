package com.dorrafen.micropay.sdk.bean;

/**
 * 资金信息实体类
 *
 */
public final class AmountBean extends BaseBean {

    /**
     * 订单号
     */
    public String orderNo;
    /**
     * 货币种类
     */
    public String currency;
    /**
     * 金额
     */
    public double amount;
    /**
     * 备注
     */
    public String remark;
    /**
     * 手续费
     */
    public double fee;
    /**
     * 余额
     */
    public double balance;
}
