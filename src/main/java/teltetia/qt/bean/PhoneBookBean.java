/*
 * Holds one phone book entry as four strings, each starting empty and changed only through its
 * setter; no value is checked, trimmed or normalised on the way in or out.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class PhoneBookBean implements Serializable
{
	private String userName = "";
	private String userPhone = "";
	private String friendState = "";
	private String address = "";

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getUserPhone()
	{
		return userPhone;
	}

	public void setUserPhone(String userPhone)
	{
		this.userPhone = userPhone;
	}

	public String getFriendState()
	{
		return friendState;
	}

	public void setFriendState(String friendState)
	{
		this.friendState = friendState;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
