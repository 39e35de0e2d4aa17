package com.dorrafen.micropay.sdk.bean;

/**
 * 返回参数
 *
 */

public final class StatusBean extends BaseBean {
    /**
     * 返回码
     */
    public String code;

    /**
     * 返回信息
     */
    public String message;

    /**
     * 备注
     */
    public String remark;

    /**
     * 订单号
     */
    public String orderNo;


}
