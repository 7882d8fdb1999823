/*
 * Holds one saved shipping address as eight strings with getter/setter pairs, each starting empty.
 * No field is validated or parsed here.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class WCaddress implements Serializable {
	private String addressId = "";
	private String shipPerson = "";
	private String contactNum = "";
	private String areaId = "";
	private String areaName = "";
	private String address = "";
	private String postalcode = "";
	/**
	 * setDefault is a String, not a boolean, so its accessors are named getSetDefault and
	 * setSetDefault, and callers must compare the stored text themselves.
	 */
	private String setDefault = "";

	public String getAddress() {
		return address;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getContactNum() {
		return contactNum;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public String getSetDefault() {
		return setDefault;
	}

	public String getShipPerson() {
		return shipPerson;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	/**
	 * Stores the text as given and does not touch setDefault on any other WCaddress, so keeping a
	 * single default across a list is up to the caller.
	 */
	public void setSetDefault(String setDefault) {
		this.setDefault = setDefault;
	}

	public void setShipPerson(String shipPerson) {
		this.shipPerson = shipPerson;
	}
}
