/*
 * Holds a profile record of eighteen strings: IDs, phone, towns, name, sex, birthday, job,
 * address, signature, interest and icon fields. Accessors store and return each value unchanged,
 * and no field is parsed or checked against another.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class FavTownsman implements Serializable {

	/**
	 * favId and userId are separate identifiers, and no link between them is enforced here.
	 */
	private String favId;
	private String userId;
	/**
	 * Kept as text, so leading zeros or a plus sign survive; no format is checked.
	 */
	private String phone;
	private String towns;
	private String name;
	private String sex;
	/**
	 * Stored as a string rather than a date type, so any date format is accepted and none is
	 * validated.
	 */
	private String birthday;
	private String dearname;
	private String userjob;
	private String usercomplay;
	private String intrestjob;
	private String address;
	private String usersign;
	private String speciality;
	private String sports;
	private String films;
	private String singer;
	private String usericon;

	public String getAddress() {
		return address;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getDearname() {
		return dearname;
	}

	public String getFavId() {
		return favId;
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

	public String getPhone() {
		return phone;
	}

	public String getSex() {
		return sex;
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

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setDearname(String dearname) {
		this.dearname = dearname;
	}

	public void setFavId(String favId) {
		this.favId = favId;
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

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSex(String sex) {
		this.sex = sex;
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

	/**
	 * Sets all eighteen fields to "" rather than null, so every getter returns "" until its setter
	 * runs.
	 */
	public FavTownsman() {
		favId = "";
		userId = "";
		phone = "";
		towns = "";
		name = "";
		sex = "";
		birthday = "";
		dearname = "";
		userjob = "";
		usercomplay = "";
		intrestjob = "";

		address = "";
		usersign = "";
		speciality = "";
		sports = "";
		films = "";
		singer = "";
		usericon = "";

	}

}
