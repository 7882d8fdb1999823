/*
 * Holds the strings of a quick registration exchange, from result code and message to phone,
 * password, userService and areaType, each defaulting to an empty string. Setters store whatever
 * they are given, null included, and getters return it unchanged, so an unset field reads as
 * empty.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the derived one.
 */
public class QuickRegBean implements Serializable
{
	private String resultCode = "";
	private String msg = "";
	private String smsFlag = "";
	private String phone = "";
	private String password = "";
	
	private String userService = "";
	private String areaType = "";
	
	public String getAreaType() {
		return areaType;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}

	public String getUserService() {
		return userService;
	}

	public void setUserService(String userService) {
		this.userService = userService;
	}

	public String getResultCode()
	{
		return resultCode;
	}

	public void setResultCode(String resultCode)
	{
		this.resultCode = resultCode;
	}

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public String getSmsFlag()
	{
		return smsFlag;
	}

	public void setSmsFlag(String smsFlag)
	{
		this.smsFlag = smsFlag;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

}
