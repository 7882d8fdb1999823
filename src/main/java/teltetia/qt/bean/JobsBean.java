/*
 * Describes one job posting as mutable text fields, with company, contact, area, category, dates
 * and paging totals, plus an int position. Every string starts as "" and positionInt starts at 0.
 * No method validates or converts a value. The same type serves as both header and child items
 * inside JobClassiyBean, so its serialized form travels with those groups.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared. Adding or removing a field changes the computed ID and stops
 * stored instances, including ones nested in JobClassiyBean, from loading.
 */
public class JobsBean implements Serializable {
    /**
     * Empty-string defaults mean unset fields read as "", not null.
     */
    private String jobId = "";
    private String jobName = "";
    /**
     * The headcount is text, so arithmetic needs parsing, and "" fails Integer.parseInt.
     */
    private String pcount = "";
    private String workArea = "";
    /**
     * The distance is text, so it orders as text: "10" sorts before "9". Parse it before any
     * numeric sort.
     */
    private String jobDistanse = "";
    private String jobPay = "";
    private String beginTime = "";
    private String browseCount ="";
    private String jobFrom ="";
    private String education ="";
    private String workAge ="";
    private String companyName ="";
    private String companyType ="";
    private String companyScale ="";
    private String linkname ="";
    private String linkphone ="";
    private String jobsTypes ="";
    /**
     * issCol and issRep are plain strings. This class enforces no set of values for them.
     */
    private String issCol ="";
    private String issRep ="";
    private String companyAddr ="";
    private String companyTrade ="";
    private String companyDesc ="";
    private String jobDesc ="";
    private String categoryName ="";
    private String categoryId ="";
    /**
     * Each area comes as an ID and name pair, set independently. Updating only one leaves the pair
     * out of step.
     */
    private String eworkHotAreaId ="";
    private String eworkHotAreaName ="";
    private String eworkAreaId ="";
    private String eworkAreaName ="";
    private String endTime ="";
    /**
     * Paging totals are stored on each posting, so every item in a page can carry its own copy.
     */
    private String totalItem ="";
    private String pageTotal ="";
    /**
     * date, beginTime and endTime are unrelated free-text fields with no ordering check between
     * them.
     */
    private String date ="";
    public String getBeginTime() {
        return beginTime;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public String getCompanyTrade() {
        return companyTrade;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getDate() {
        return date;
    }

    public String getEducation() {
        return education;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEworkAreaId() {
        return eworkAreaId;
    }

    public String getEworkAreaName() {
        return eworkAreaName;
    }

    public String getEworkHotAreaId() {
        return eworkHotAreaId;
    }

    public String getEworkHotAreaName() {
        return eworkHotAreaName;
    }

    public String getIssCol() {
        return issCol;
    }

    public String getIssRep() {
        return issRep;
    }
    public String getJobDesc() {
        return jobDesc;
    }

    public String getJobDistanse() {
        return jobDistanse;
    }

    public String getJobFrom() {
        return jobFrom;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobPay() {
        return jobPay;
    }

    public String getJobsTypes() {
        return jobsTypes;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public String getPageTotal() {
        return pageTotal;
    }

    public String getPcount() {
        return pcount;
    }

    /**
     * This returns 0 until setPositionInt is called, so 0 also stands for "never set".
     */
    public int getPositionInt() {
        return positionInt;
    }

    public String getTotalItem() {
        return totalItem;
    }

    public String getWorkAge() {
        return workAge;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public void setCompanyDesc(String companyDesc) {
        this.companyDesc = companyDesc;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public void setCompanyTrade(String companyTrade) {
        this.companyTrade = companyTrade;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEworkAreaId(String eworkAreaId) {
        this.eworkAreaId = eworkAreaId;
    }

    public void setEworkAreaName(String eworkAreaName) {
        this.eworkAreaName = eworkAreaName;
    }

    public void setEworkHotAreaId(String eworkHotAreaId) {
        this.eworkHotAreaId = eworkHotAreaId;
    }

    public void setEworkHotAreaName(String eworkHotAreaName) {
        this.eworkHotAreaName = eworkHotAreaName;
    }

    public void setIssCol(String issCol) {
        this.issCol = issCol;
    }

    public void setIssRep(String issRep) {
        this.issRep = issRep;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setJobDistanse(String jobDistanse) {
        this.jobDistanse = jobDistanse;
    }

    public void setJobFrom(String jobFrom) {
        this.jobFrom = jobFrom;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobPay(String jobPay) {
        this.jobPay = jobPay;
    }

    public void setJobsTypes(String jobsTypes) {
        this.jobsTypes = jobsTypes;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public void setPageTotal(String pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setPcount(String pcount) {
        this.pcount = pcount;
    }

    /**
     * Stores any int, including negative values. Nothing ties it to an index in a list.
     */
    public void setPositionInt(int positionInt) {
        this.positionInt = positionInt;
    }

    public void setTotalItem(String totalItem) {
        this.totalItem = totalItem;
    }

    public void setWorkAge(String workAge) {
        this.workAge = workAge;
    }

    public void setWorkArea(String workArea) {
        // Like every setter here, this stores null as given, replacing the "" default.
        this.workArea=workArea;
    }
    /**
     * This is the only primitive field. It is declared last, and Java's default gives it 0 rather
     * than an explicit initializer.
     */
    private int positionInt;
}
