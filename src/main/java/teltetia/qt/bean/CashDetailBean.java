/*
 * Records a phone number, a money amount and a type as three serializable strings; the amount is
 * never parsed.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class CashDetailBean implements Serializable {
	private String phoneNum;
	private String money;
	private String type;

	public String getMoney() {
		return money;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getType() {
		return type;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * All three fields start as "" rather than null.
	 */
	public CashDetailBean() {
		phoneNum = "";
		money = "";
		type = "";
	}

}
