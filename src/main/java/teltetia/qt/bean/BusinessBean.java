/*
 * Describes one business offering as strings: its identity, type, descriptive text, picture,
 * charging and tariff details, scope, ordering help and order state. It also carries a list of
 * BussinessPackageBean entries. Every accessor stores or returns its value unchanged, and no field
 * is checked against another.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessBean implements Serializable {

	private String businessId;// 业务 ID|
	private String businessName;// 业务名称|
	private String businessType;// 业务类型：人工|
	private String introduction;// 业务介绍|
	private String businessPic;// 业务图片|
	private String chargeMode;// 计费模式|
	private String standardTariff;// 标准资费|
	private String scope;// 服务范围|
	private String orderHelp;// 订购帮助|
	private String issOrder;// 评测订单来源：评测|
	/**
	 * This is the only non-string field. It is never initialised here, so it is null until
	 * setBussinessPackageBean supplies a list.
	 */
	private List<BussinessPackageBean> bussinessPackageBean;
	/**
	 * The value is held as text, so callers must make the 0 or non-0 test themselves. The
	 * constructor sets it to "", which is neither "0" nor a number.
	 */
	private String orderNum; // 0 未定购 !=0已定购
	private String remark;// 描述
	private String businessDesc;// 业务描述

	public String getBusinessDesc() {
		return businessDesc;
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getBusinessPic() {
		return businessPic;
	}

	public String getBusinessType() {
		return businessType;
	}

	public List<BussinessPackageBean> getBussinessPackageBean() {
		return bussinessPackageBean;
	}

	public String getChargeMode() {
		return chargeMode;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getIssOrder() {
		return issOrder;
	}

	public String getOrderHelp() {
		return orderHelp;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getRemark() {
		return remark;
	}

	public String getScope() {
		return scope;
	}

	public String getStandardTariff() {
		return standardTariff;
	}

	public void setBusinessDesc(String businessDesc) {
		this.businessDesc = businessDesc;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public void setBusinessPic(String businessPic) {
		this.businessPic = businessPic;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * Stores the given list reference as it is; no copy is made.
	 */
	public void setBussinessPackageBean(
			List<BussinessPackageBean> bussinessPackageBean) {
		this.bussinessPackageBean = bussinessPackageBean;
	}

	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIssOrder(String issOrder) {
		this.issOrder = issOrder;
	}

	public void setOrderHelp(String orderHelp) {
		this.orderHelp = orderHelp;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setStandardTariff(String standardTariff) {
		this.standardTariff = standardTariff;
	}

	/**
	 * Sets all thirteen string fields to "" and leaves the package list null, so a new bean
	 * returns null from a string getter only if a setter has passed null.
	 */
	public BusinessBean() {
		businessId = "";
		businessName = "";
		businessType = "";
		introduction = "";
		businessPic = "";
		chargeMode = "";
		standardTariff = "";
		scope = "";
		orderHelp = "";
		issOrder = "";
		orderNum = "";
		remark = "";
		businessDesc = "";

	}

}
