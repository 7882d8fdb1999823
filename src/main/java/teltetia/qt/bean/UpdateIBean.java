/*
 * Holds a user's editable profile as eighteen string fields behind matching getter/setter pairs.
 * Every field starts as an empty string, so a fresh instance reports "" rather than null until a
 * setter stores something else. The class implements Serializable, so a whole profile can be
 * written and read with Java serialization.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class UpdateIBean implements Serializable {	
	private String phoneNumber = "";
	private String userId = "";
	private String towns = "";
	private String name = "";
	/**
	 * Sex and birthday are free-form strings; nothing here checks their format or range.
	 */
	private String sex = "";
	private String birthday = "";
	private String dearname = "";
	private String userjob = "";
	private String usercomplay = "";	
	private String intrestjob = "";
	private String address = "";
	private String usersign = "";
	private String speciality = "";
	private String sports = "";
	private String films = "";//电影
	private String singer = "";
	private String usericon = "";
	/**
	 * sign is a separate field from usersign, and each has its own accessor pair, so setting one
	 * leaves the other unchanged.
	 */
	private String sign = "";
	 
	/**
	 * Getters return the stored reference directly and apply no default at read time.
	 */
	public String getAddress() {
		return address;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getDearname() {
		return dearname;
	}
	
	public String getFilms() {
		return films;
	}
	public String getIntrestjob() {
		return intrestjob;
	}
	public String getName() {
		return name;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getSex() {
		return sex;
	}
	public String getSign() {
		return sign;
	}
	public String getSinger() {
		return singer;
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
	/**
	 * Setters store the argument as given, so passing null replaces the empty-string default and
	 * later getters return null.
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setDearname(String dearname) {
		this.dearname = dearname;
	}
	
	public void setFilms(String films) {
		this.films = films;
	}
	public void setIntrestjob(String intrestjob) {
		this.intrestjob = intrestjob;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSinger(String singer) {
		this.singer = singer;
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
}
