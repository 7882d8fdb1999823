/*
 * Describes one package of a business offering: its ID, code, explanation, SP number, tariff,
 * charging mode and phone-order text. All are serializable strings with pass-through accessors.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class BussinessPackageBean implements Serializable {
	private String packageId;// 套餐 ID|
	private String code;// 代码|
	private String explain;// 说明|
	private String spnumber;// SP 号码|
	private String tariff;// 套餐资费|
	/**
	 * The value is a String read through getIsMode, not a boolean.
	 */
	private String isMode;// 套餐计费模式：包月|
	private String phoneOrder;// 电话订购|

	public String getCode() {
		return code;
	}

	public String getExplain() {
		return explain;
	}

	public String getIsMode() {
		return isMode;
	}

	public String getPackageId() {
		return packageId;
	}

	public String getPhoneOrder() {
		return phoneOrder;
	}

	public String getSpnumber() {
		return spnumber;
	}

	public String getTariff() {
		return tariff;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setIsMode(String isMode) {
		this.isMode = isMode;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setPhoneOrder(String phoneOrder) {
		this.phoneOrder = phoneOrder;
	}

	public void setSpnumber(String spnumber) {
		this.spnumber = spnumber;
	}

	public void setTariff(String tariff) {
		this.tariff = tariff;
	}

	/**
	 * Each of the seven fields starts as "" rather than null, so unset values read as empty text.
	 */
	public BussinessPackageBean() {
		packageId = "";
		code = "";
		explain = "";
		spnumber = "";
		tariff = "";
		isMode = "";
		phoneOrder = "";
	}

}
