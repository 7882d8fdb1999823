/*
 * Carries a group's attributes as mutable serializable strings, each starting as "" so getters
 * return "" rather than null until a setter is given null. The fields are only stored and
 * returned, with no checks or conversion. toString joins every field into one bracketed line for
 * logging or debugging.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class GroupBean implements Serializable {
    /**
     * The fixed ID keeps serialized instances readable across compatible edits. Adding or removing
     * fields still changes what a stored form contains.
     */
    private static final long serialVersionUID = 7521435633082847598L;
    /**
     * The empty-string default means a freshly built bean prints and compares without null checks.
     */
    private String areaId = "";
    private String groupId = "";
    private String groupName = "";
    private String groupTag = "";
    private String createDate = "";
    private String description = "";
    private String groupType = "";
    private String picPath = "";
    private String twoDCodePath = "";
    private String notice = "";
    private String ownerId = "";
    /**
     * isActive, isVisible and memberCount are text, not boolean or int. Callers must compare or
     * parse them, and nothing here rejects a non-numeric memberCount.
     */
    private String isActive = "";
    private String isVisible = "";
    private String memberCount = "";
    private String vpnNumber = "";

    /**
     * This static accessor only exposes the constant, so calling it on any instance or on the
     * class gives the same value.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupTag() {
        return groupTag;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getNotice() {
        return notice;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getTwoDCodePath() {
        return twoDCodePath;
    }

    public String getVpnNumber() {
        return vpnNumber;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupTag(String groupTag) {
        this.groupTag = groupTag;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setTwoDCodePath(String twoDCodePath) {
        this.twoDCodePath = twoDCodePath;
    }

    public void setVpnNumber(String vpnNumber) {
        this.vpnNumber = vpnNumber;
    }

    @Override
    public String toString() {
        // A new bean prints as "GroupBean [areaId=, groupId=, ..." with empty values. A field set
        // to null appears as "null" because string concatenation converts it.
        return "GroupBean [areaId=" + areaId + ", groupId=" + groupId
                + ", groupName=" + groupName + ", groupTag=" + groupTag
                + ", createDate=" + createDate + ", description=" + description
                + ", groupType=" + groupType + ", picPath=" + picPath
                + ", twoDCodePath=" + twoDCodePath + ", notice=" + notice
                + ", ownerId=" + ownerId + ", isActive=" + isActive
                + ", isVisible=" + isVisible + ", memberCount=" + memberCount
                + ", vpnNumber=" + vpnNumber + "]";
    }

}
