/*
 * Records one payment transaction: platform, pay mode and type as Integer codes, a BigDecimal
 * amount, a Date plus a separate string form of that time, a reference id and free text. All
 * fields have plain accessors.
 */
package com.alvetor.health.model.server.vo;

import java.math.BigDecimal;
import java.util.Date;

public class OmiOldmanTxn {
    private Integer id;// 交易Id
    private Integer ooId;// 老人基础信息Id
    /**
     * This class does not define what any code means, and any Integer, null included, is stored as
     * given.
     */
    private Integer txnPlatform;// 支付平台
    private Integer txnPayMode;// 支付方式
    /**
     * BigDecimal keeps the amount as an exact decimal, so 0.1 plus 0.2 stays 0.3 instead of
     * picking up the rounding a double would add.
     */
    private BigDecimal txnAmt;// 交易金额
    private Date txnDt;// 交易时间
    private Integer txnType;// 交易类型
    private Integer refId;// 业务Id
    private String remarks;// 备注
    private String content;// 内容
    /**
     * A separate string for the time. Setting txnDt does not update it, and setting it does not
     * update txnDt, so the two can disagree.
     */
    private String txnDtStr;

    public String getTxnDtStr() {
        return txnDtStr;
    }

    public void setTxnDtStr(String txnDtStr) {
        this.txnDtStr = txnDtStr;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOoId() {
        return ooId;
    }

    public void setOoId(Integer ooId) {
        this.ooId = ooId;
    }

    public Integer getTxnPlatform() {
        return txnPlatform;
    }

    public void setTxnPlatform(Integer txnPlatform) {
        this.txnPlatform = txnPlatform;
    }

    public Integer getTxnPayMode() {
        return txnPayMode;
    }

    public void setTxnPayMode(Integer txnPayMode) {
        this.txnPayMode = txnPayMode;
    }

    public BigDecimal getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(BigDecimal txnAmt) {
        this.txnAmt = txnAmt;
    }

    public Date getTxnDt() {
        return txnDt;
    }

    public void setTxnDt(Date txnDt) {
        this.txnDt = txnDt;
    }

    public Integer getTxnType() {
        return txnType;
    }

    public void setTxnType(Integer txnType) {
        this.txnType = txnType;
    }

    public Integer getRefId() {
        return refId;
    }

    public void setRefId(Integer refId) {
        this.refId = refId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
