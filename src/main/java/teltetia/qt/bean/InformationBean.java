/*
 * Holds one record's text fields, identifiers, names, two date strings, a picture path and two
 * paging totals, for storage and transfer. Each field starts as "" and is only stored and
 * returned. Each record carries its own copies of pageTotal and totalItem.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the members changes the computed ID and
 * breaks reading older serialized copies.
 */
public class InformationBean implements Serializable {
    private String acName = "";
    /**
     * lnewDate and newDate are independent free-text dates. Nothing here keeps them ordered or in
     * a shared format.
     */
    private String lnewDate = "";
    private String newDate = "";
    private String obJobId = "";
    private String obJobName = "";
    private String obUserId = "";
    private String obUserName = "";
    private String acType = "";
    private String picPath = "";
    private String userId = "";
    private String userName = "";
    /**
     * The paging totals are strings, so callers must parse them. The empty default fails numeric
     * parsing unless it is handled.
     */
    private String pageTotal = "";
    private String totalItem = "";

    public String getAcName() {
        return acName;
    }

    public String getAcType() {
        return acType;
    }

    public String getLnewDate() {
        return lnewDate;
    }

    public String getNewDate() {
        return newDate;
    }

    public String getObJobId() {
        return obJobId;
    }

    public String getObJobName() {
        return obJobName;
    }

    public String getObUserId() {
        return obUserId;
    }

    public String getObUserName() {
        return obUserName;
    }

    public String getPageTotal() {
        return pageTotal;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getTotalItem() {
        return totalItem;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public void setAcType(String acType) {
        this.acType = acType;
    }

    public void setLnewDate(String lnewDate) {
        this.lnewDate = lnewDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public void setObJobId(String obJobId) {
        this.obJobId = obJobId;
    }

    public void setObJobName(String obJobName) {
        this.obJobName = obJobName;
    }

    public void setObUserId(String obUserId) {
        this.obUserId = obUserId;
    }

    public void setObUserName(String obUserName) {
        this.obUserName = obUserName;
    }

    /**
     * A setter given null stores null, so later reads no longer get the "" default.
     */
    public void setPageTotal(String pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setTotalItem(String totalItem) {
        this.totalItem = totalItem;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
