/*
 * Gathers one user's profile in a single bean: identity and contact strings, personal tastes, job
 * preferences, location and relation flags, paging counters, and two nested lists of
 * InformationBean and TalkBean. Almost every field is a string defaulting to empty, filled by
 * setters without checks, while page and position are ints that start at 0. Identity is defined by
 * userId alone through equals and hashCode, so collections treat two instances with the same
 * userId as one user even if all other fields differ. A fixed serialVersionUID keeps serialized
 * instances readable after compatible field changes.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.List;

public class Townsman implements Serializable
{

	/**
	 * Declared explicitly so the serialized form's version does not shift when members are added
	 * or reordered; changing this number makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = -2374115124407559355L;
	/**
	 * The only field that equals and hashCode read; it must be non-null on the receiving side of
	 * equals, since equals calls getUserId().equals directly.
	 */
	private String userId = "";

	private String truename = "";

	private String userHeight = "";

	private String phone = "";

	private String hometown = "";

	private String sex = "";

	private String birthday = "";

	private String nickname = "";

	private String categoryids = "";

	private String company = "";

	private String userTag = "";

	private String speciality = "";

	private String likeActoin = "";

	private String films = "";

	private String likeMusic = "";

	private String picPath = "";

	private String onLine = "";

	private String liveId = "";

	private String bitConsume = "";

	private String likeEat = "";

	private String rcentConcern = "";

	private String liveAddress = "";

	/**
	 * issAtt, issRep and issShi default to empty, not to a flag value, so an unset state reads as
	 * empty.
	 */
	private String issAtt = "";

	private String issRep = "";

	private String issShi = "";

	private String relation = "";

	private String distance = "";

	private String loginState = "";

	private String expSalary = "";

	private String higEducation = "";

	private String workExperience = "";

	private String constellation = "";

	/**
	 * pageTotal, totalItem and page carry paging information on each user record; pageTotal and
	 * totalItem are strings, page is an int, and nothing here converts between them.
	 */
	private String pageTotal = "";

	private String totalItem = "";

	/**
	 * systemTime, date and time are three independent strings; setting one never updates the
	 * others.
	 */
	private String systemTime = "";

	private String date = "";

	private String time = "";

	private String userService = "";

	private String firstWord = "";

	private String content = "";

	private String areaType = "";

	private String remark = "";

	private int page = 0;

	/**
	 * Null until setInformationBean runs; the setter stores the caller's list itself, so later
	 * edits to that list show up here. Serializing a Townsman also serializes this list and its
	 * elements, so they must be serializable at runtime.
	 */
	private List<InformationBean> informationBean;

	/**
	 * Same rules as informationBean: null by default and stored by reference, not copied.
	 */
	private List<TalkBean> talkBean;

	/**
	 * groupId and groupName start empty and are set separately, so a record may carry one without
	 * the other.
	 */
	private String groupId = "";
	private String groupName = "";
	
	private String lxqOrder="";

	/**
	 * Has no initializer, so Java sets it to 0; it takes no part in equals or hashCode.
	 */
	private int position;

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public String getTruename()
	{
		return truename;
	}

	public void setTruename(String truename)
	{
		this.truename = truename;
	}

	public String getUserHeight()
	{
		return userHeight;
	}

	public void setUserHeight(String userHeight)
	{
		this.userHeight = userHeight;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getHometown()
	{
		return hometown;
	}

	public void setHometown(String hometown)
	{
		this.hometown = hometown;
	}

	public String getSex()
	{
		return sex;
	}

	public void setSex(String sex)
	{
		this.sex = sex;
	}

	public String getBirthday()
	{
		return birthday;
	}

	public void setBirthday(String birthday)
	{
		this.birthday = birthday;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public String getCategoryids()
	{
		return categoryids;
	}

	public void setCategoryids(String categoryids)
	{
		this.categoryids = categoryids;
	}

	public String getCompany()
	{
		return company;
	}

	public void setCompany(String company)
	{
		this.company = company;
	}

	public String getUserTag()
	{
		return userTag;
	}

	public void setUserTag(String userTag)
	{
		this.userTag = userTag;
	}

	public String getSpeciality()
	{
		return speciality;
	}

	public void setSpeciality(String speciality)
	{
		this.speciality = speciality;
	}

	public String getLikeActoin()
	{
		return likeActoin;
	}

	public void setLikeActoin(String likeActoin)
	{
		this.likeActoin = likeActoin;
	}

	public String getFilms()
	{
		return films;
	}

	public void setFilms(String films)
	{
		this.films = films;
	}

	public String getLikeMusic()
	{
		return likeMusic;
	}

	public void setLikeMusic(String likeMusic)
	{
		this.likeMusic = likeMusic;
	}

	public String getPicPath()
	{
		return picPath;
	}

	public void setPicPath(String picPath)
	{
		this.picPath = picPath;
	}

	public String getOnLine()
	{
		return onLine;
	}

	public void setOnLine(String onLine)
	{
		this.onLine = onLine;
	}

	public String getLiveId()
	{
		return liveId;
	}

	public void setLiveId(String liveId)
	{
		this.liveId = liveId;
	}

	public String getBitConsume()
	{
		return bitConsume;
	}

	public void setBitConsume(String bitConsume)
	{
		this.bitConsume = bitConsume;
	}

	public String getLikeEat()
	{
		return likeEat;
	}

	public void setLikeEat(String likeEat)
	{
		this.likeEat = likeEat;
	}

	public String getRcentConcern()
	{
		return rcentConcern;
	}

	public void setRcentConcern(String rcentConcern)
	{
		this.rcentConcern = rcentConcern;
	}

	public String getLiveAddress()
	{
		return liveAddress;
	}

	public void setLiveAddress(String liveAddress)
	{
		this.liveAddress = liveAddress;
	}

	public String getIssAtt()
	{
		return issAtt;
	}

	public void setIssAtt(String issAtt)
	{
		this.issAtt = issAtt;
	}

	public String getIssRep()
	{
		return issRep;
	}

	public void setIssRep(String issRep)
	{
		this.issRep = issRep;
	}

	public String getPageTotal()
	{
		return pageTotal;
	}

	public void setPageTotal(String pageTotal)
	{
		this.pageTotal = pageTotal;
	}

	public String getTotalItem()
	{
		return totalItem;
	}

	public void setTotalItem(String totalItem)
	{
		this.totalItem = totalItem;
	}

	public String getIssShi()
	{
		return issShi;
	}

	public void setIssShi(String issShi)
	{
		this.issShi = issShi;
	}

	public String getRelation()
	{
		return relation;
	}

	public void setRelation(String relation)
	{
		this.relation = relation;
	}

	public String getDistance()
	{
		return distance;
	}

	public void setDistance(String distance)
	{
		this.distance = distance;
	}

	public String getLoginState()
	{
		return loginState;
	}

	public void setLoginState(String loginState)
	{
		this.loginState = loginState;
	}

	public String getExpSalary()
	{
		return expSalary;
	}

	public void setExpSalary(String expSalary)
	{
		this.expSalary = expSalary;
	}

	public String getHigEducation()
	{
		return higEducation;
	}

	public void setHigEducation(String higEducation)
	{
		this.higEducation = higEducation;
	}

	public String getWorkExperience()
	{
		return workExperience;
	}

	public void setWorkExperience(String workExperience)
	{
		this.workExperience = workExperience;
	}

	public String getConstellation()
	{
		return constellation;
	}

	public void setConstellation(String constellation)
	{
		this.constellation = constellation;
	}

	public String getSystemTime()
	{
		return systemTime;
	}

	public void setSystemTime(String systemTime)
	{
		this.systemTime = systemTime;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public String getUserService()
	{
		return userService;
	}

	public void setUserService(String userService)
	{
		this.userService = userService;
	}

	public String getFirstWord()
	{
		return firstWord;
	}

	public void setFirstWord(String firstWord)
	{
		this.firstWord = firstWord;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public String getAreaType()
	{
		return areaType;
	}

	public void setAreaType(String areaType)
	{
		this.areaType = areaType;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	/**
	 * Compares only userId, so two beans with the same id but different nicknames, distances or
	 * lists are equal; for example, a list's contains or remove finds a user by id alone. The
	 * argument is cast to Townsman without an instanceof check and getUserId is called on this
	 * object, so callers must pass a non-null Townsman and this.userId must not be null.
	 */
	@Override
	public boolean equals(Object o)
	{
		return this.getUserId().equals(((Townsman) o).getUserId());
	}

	/**
	 * Matches equals by hashing userId alone, so HashSet and HashMap group users by id, and a null
	 * userId hashes to 0. Changing userId after the object is placed in a hash-based collection
	 * leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode()
	{
		return userId == null ? 0 : userId.hashCode();
	}

	public int getPage()
	{
		return page;
	}

	public void setPage(int page)
	{
		this.page = page;
	}

	public List<InformationBean> getInformationBean()
	{
		return informationBean;
	}

	public void setInformationBean(List<InformationBean> informationBean)
	{
		this.informationBean = informationBean;
	}

	/**
	 * @param talkBean the talkBean to set
	 */
	public void setTalkBean(List<TalkBean> talkBean)
	{
		this.talkBean = talkBean;
	}

	/**
	 * @return the talkBean
	 */
	public List<TalkBean> getTalkBean()
	{
		return talkBean;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getLxqOrder() {
		return lxqOrder;
	}

	public void setLxqOrder(String lxqOrder) {
		this.lxqOrder = lxqOrder;
	}

	
}
