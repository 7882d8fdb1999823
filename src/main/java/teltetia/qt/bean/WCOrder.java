/*
 * Holds one order record as twenty-one string fields, each with a getter and a setter and each
 * starting as an empty string. Amounts, times and identifiers are all kept as text, so nothing
 * here validates or converts them. Callers parse orderMoney or the time fields themselves.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class WCOrder implements Serializable {
	private String userId = "";
	private String orderNum = "";
	/**
	 * orderMoney is text, and an unset order yields "". A numeric parse such as Double.parseDouble
	 * throws on an empty string, so check for empty before parsing.
	 */
	private String orderMoney = "";
	private String phoneNumber = "";
	private String phoneType = "";
	private String businessName = "";
	private String packName = "";
	/**
	 * The shipping fields shipPerson, contactNum, address, postalCode and areaName mirror those of
	 * WCaddress. This class names the postal accessors getPostalCode/setPostalCode, while
	 * WCaddress uses getPostalcode/setPostalcode.
	 */
	private String shipPerson = "";
	private String contactNum = "";
	private String address = "";
	private String postalCode = "";
	/**
	 * payType starts empty here, whereas WCSendOrderBean defaults its own payType to "1".
	 */
	private String payType = "";
	private String orderTime = "";
	private String payTime = "";
	private String actTime = "";
	private String type = "";
	/**
	 * pnAreaName and areaName are two independent fields; setting one never changes the other.
	 */
	private String pnAreaName = "";
	private String areaName = "";
	private String logistics = "";
	private String logisticsNum = "";
	/**
	 * orderTime, payTime, actTime and sticsTime are four separate time strings, and no ordering
	 * between them is enforced.
	 */
	private String sticsTime = "";
	public String getActTime() {
		return actTime;
	}
	public String getAddress() {
		return address;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getBusinessName() {
		return businessName;
	}
	public String getContactNum() {
		return contactNum;
	}
	public String getLogistics() {
		return logistics;
	}
	public String getLogisticsNum() {
		return logisticsNum;
	}
	public String getOrderMoney() {
		return orderMoney;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getPackName() {
		return packName;
	}
	public String getPayTime() {
		return payTime;
	}
	public String getPayType() {
		return payType;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getPhoneType() {
		return phoneType;
	}
	public String getPnAreaName() {
		return pnAreaName;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public String getShipPerson() {
		return shipPerson;
	}
	public String getSticsTime() {
		return sticsTime;
	}
	
	public String getType() {
		return type;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * Setters keep the argument as passed, so null replaces the empty default and the matching
	 * getter then returns null.
	 */
	public void setActTime(String actTime) {
		this.actTime = actTime;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}
	public void setLogistics(String logistics) {
		this.logistics = logistics;
	}
	public void setLogisticsNum(String logisticsNum) {
		this.logisticsNum = logisticsNum;
	}
	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setPackName(String packName) {
		this.packName = packName;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public void setPnAreaName(String pnAreaName) {
		this.pnAreaName = pnAreaName;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public void setShipPerson(String shipPerson) {
		this.shipPerson = shipPerson;
	}
	public void setSticsTime(String sticsTime) {
		this.sticsTime = sticsTime;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
