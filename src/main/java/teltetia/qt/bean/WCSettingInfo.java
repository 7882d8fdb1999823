/*
 * Holds an account summary as five strings: three status values and two balances, each with a
 * getter/setter pair and no arithmetic.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class WCSettingInfo implements Serializable {
	private String willPay = "0";// 待支付
	private String willActivate = "0";// 待激活
	private String activate = "0";// 已激活
	/**
	 * The three status values default to "0", but both balances default to "". An unset balance
	 * therefore shows as blank rather than zero.
	 */
	private String enableMoney = "";// 可用余额
	private String enableFare = "";// 可用话费

	public String getActivate() {
		return activate;
	}

	public String getEnableFare() {
		return enableFare;
	}

	public String getEnableMoney() {
		return enableMoney;
	}

	public String getWillActivate() {
		return willActivate;
	}

	public String getWillPay() {
		return willPay;
	}

	public void setActivate(String activate) {
		this.activate = activate;
	}

	public void setEnableFare(String enableFare) {
		this.enableFare = enableFare;
	}

	public void setEnableMoney(String enableMoney) {
		this.enableMoney = enableMoney;
	}

	public void setWillActivate(String willActivate) {
		this.willActivate = willActivate;
	}

	public void setWillPay(String willPay) {
		this.willPay = willPay;
	}

}
