/*
 * Holds three account balance amounts as plain text in a serializable data object; the getters and
 * setters pass each value through unchanged, with no parsing, rounding or arithmetic.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {

	private String avaBalance;// 可用余额|
	private String storedBalance;// 存储余额|
	private String presBalance;// 赠送余额|

	public String getAvaBalance() {
		return avaBalance;
	}

	public String getPresBalance() {
		return presBalance;
	}

	public String getStoredBalance() {
		return storedBalance;
	}

	public void setAvaBalance(String avaBalance) {
		this.avaBalance = avaBalance;
	}

	public void setPresBalance(String presBalance) {
		this.presBalance = presBalance;
	}

	public void setStoredBalance(String storedBalance) {
		this.storedBalance = storedBalance;
	}

	/**
	 * A balance that has not been set reads as an empty string, not null.
	 */
	public AccountBean() {
		avaBalance = "";
		storedBalance = "";
		presBalance = "";
	}

}
