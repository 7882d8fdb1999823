/*
 * Gathers three groups of text fields, for person contact details, job details seen while
 * browsing, and details seen by a recruiter, into one mutable serializable object. Every field
 * starts as "" and is only stored and returned, with no validation. Several names break the usual
 * casing (JobsId, JobsPay, onLIne), and their getters and setters map to those exact fields.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a member changes it and stops older serialized instances from loading.
 */
public class Information implements Serializable {
    /**
     * Person LinkMan Info
     */
    private String userId = "";//用户号
    /**
     * phoneF and phoneS, declared further down, are separate fields. Setting one never updates the
     * other.
     */
    private String phoneF = "";//首选电话
    private String towns = "";//所在地区
    private String action = "";//招聘者 求职
    /**
     * The field name starts with a capital letter. A tool that maps fields by name sees JobsId,
     * while one using the getJobsId and setJobsId pair sees the bean property jobsId.
     */
    private String JobsId = "";//职位id
    private String name = "";//姓名
    private String sex = "";//性别
    /**
     * Dates are kept as free text. No format is enforced, so parsing is up to the caller.
     */
    private String birthday = "";//出生日期
    private String dearname = "";//昵称
    private String userjob = "";//现状
    private String usercomplay = "";//期望行业
    private String intrestjob = "";//期望工作
    private String address = "";//地址
    private String usersign = "";//个性签名
    private String speciality = "";//特技
    private String sports = "";//运动
    private String films = "";//喜爱电影
    private String singer = "";//喜爱歌手
    private String usericon = "";//头像
    /**
     * The online state is a string, not a boolean, so callers compare text values. Bean
     * introspection names this property onLIne.
     */
    private String onLIne = "";//在线
    /**
     * Person Browser Info
     */
    private String jobName = "";//职位名称
    private String jobsNumber = "";//招聘人数
    private String jobsAdress = "";//地址
    /**
     * The distance is text, so it sorts as text: "10" comes before "9". Parse it before any
     * numeric ordering.
     */
    private String jobsDistanse = "";//距离
    /**
     * This field is capitalized like JobsId, so field-based and getter-based mapping give
     * different names, JobsPay and jobsPay.
     */
    private String JobsPay = "";//工资
    private String jobsDate = "";//日期
    /**
     * HR Browser Info
     */
    private String vewCount = "";//浏览次数
    private String sourse = "";//来源
    /**
     * The recruiter-side fields share this object with the person fields. Which group is filled
     * depends on the caller, and unused fields stay "".
     */
    private String eduBack = ""; //学历要求
    private String serviceYear = "";//工作年限
    private String companyName = "";//公司名称
    private String companyType = "";//公司类型
    private String companyScale = "";//公司规模
    private String linkman = "";//联系人
    private String phoneS = "";//联系电话
    private String jobsTypes = "";//职位类别


    public String getAction() {
        return action;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getDearname() {
        return dearname;
    }

    public String getEduBack() {
        return eduBack;
    }

    public String getFilms() {
        return films;
    }

    public String getIntrestjob() {
        return intrestjob;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobsAdress() {
        return jobsAdress;
    }

    public String getJobsDate() {
        return jobsDate;
    }

    public String getJobsDistanse() {
        return jobsDistanse;
    }

    /**
     * This getter returns the capitalized JobsId field, which keeps the jobsId property name
     * consistent for bean tools.
     */
    public String getJobsId() {
        return JobsId;
    }

    public String getJobsNumber() {
        return jobsNumber;
    }

    /**
     * This getter reads the capitalized JobsPay field.
     */
    public String getJobsPay() {
        return JobsPay;
    }

    public String getJobsTypes() {
        return jobsTypes;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getName() {
        return name;
    }

    public String getOnLIne() {
        return onLIne;
    }

    public String getPhoneF() {
        return phoneF;
    }

    public String getPhoneS() {
        return phoneS;
    }

    public String getServiceYear() {
        return serviceYear;
    }

    public String getSex() {
        return sex;
    }

    public String getSinger() {
        return singer;
    }

    public String getSourse() {
        return sourse;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getSports() {
        return sports;
    }

    public String getTowns() {
        return towns;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsercomplay() {
        return usercomplay;
    }

    public String getUsericon() {
        return usericon;
    }

    public String getUserjob() {
        return userjob;
    }

    public String getUsersign() {
        return usersign;
    }

    public String getVewCount() {
        return vewCount;
    }

    /**
     * Setters store whatever they get, including null, which replaces the "" default and can make
     * later string handling fail.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDearname(String dearname) {
        this.dearname = dearname;
    }

    public void setEduBack(String eduBack) {
        this.eduBack = eduBack;
    }

    public void setFilms(String films) {
        this.films = films;
    }

    public void setIntrestjob(String intrestjob) {
        this.intrestjob = intrestjob;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobsAdress(String jobsAdress) {
        this.jobsAdress = jobsAdress;
    }

    public void setJobsDate(String jobsDate) {
        this.jobsDate = jobsDate;
    }

    public void setJobsDistanse(String jobsDistanse) {
        this.jobsDistanse = jobsDistanse;
    }

    /**
     * No this prefix is needed because the parameter jobsId differs in case from the field JobsId.
     * Renaming either so they match would make the assignment a no-op.
     */
    public void setJobsId(String jobsId) {
        JobsId = jobsId;
    }

    public void setJobsNumber(String jobsNumber) {
        this.jobsNumber = jobsNumber;
    }

    /**
     * This works like setJobsId: the case difference between parameter and field is what makes the
     * assignment reach the field.
     */
    public void setJobsPay(String jobsPay) {
        JobsPay = jobsPay;
    }

    public void setJobsTypes(String jobsTypes) {
        this.jobsTypes = jobsTypes;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This setter keeps the onLIne casing, so it pairs with getOnLIne as one bean property.
     */
    public void setOnLIne(String onLIne) {
        this.onLIne = onLIne;
    }

    public void setPhoneF(String phoneF) {
        this.phoneF = phoneF;
    }

    public void setPhoneS(String phoneS) {
        this.phoneS = phoneS;
    }

    public void setServiceYear(String serviceYear) {
        this.serviceYear = serviceYear;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSourse(String sourse) {
        this.sourse = sourse;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public void setTowns(String towns) {
        this.towns = towns;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsercomplay(String usercomplay) {
        this.usercomplay = usercomplay;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }

    public void setUserjob(String userjob) {
        this.userjob = userjob;
    }

    public void setUsersign(String usersign) {
        this.usersign = usersign;
    }

    /**
     * Like every setter here, this one does no trimming or validation.
     */
    public void setVewCount(String vewCount) {
        this.vewCount = vewCount;
    }


}
