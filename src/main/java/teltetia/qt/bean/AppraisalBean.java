/*
 * Groups an evaluation order value, an SP number, a result code and a list of ordered packages
 * into one serializable object whose accessors pass values straight through.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.List;

public class AppraisalBean implements Serializable{
	private String issOrder;// 评测订单|
	private String spnumber;// SP 号码|
	/**
	 * The setter keeps the caller's list reference, so later changes to that list show through
	 * this bean.
	 */
	private List<OrderPackageBean> orderPackageBeans;// 订购套餐列表|
	private String resultCode;
	
	public String getIssOrder() {
		return issOrder;
	}
	public List<OrderPackageBean> getOrderPackageBeans() {
		return orderPackageBeans;
	}
	public String getResultCode() {
		return resultCode;
	}
	public String getSpnumber() {
		return spnumber;
	}
	public void setIssOrder(String issOrder) {
		this.issOrder = issOrder;
	}
	public void setOrderPackageBeans(List<OrderPackageBean> orderPackageBeans) {
		this.orderPackageBeans = orderPackageBeans;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setSpnumber(String spnumber) {
		this.spnumber = spnumber;
	}
	/**
	 * Only the three strings are set to ""; the package list stays null until setOrderPackageBeans
	 * is called.
	 */
	public AppraisalBean() {
		issOrder="";
		spnumber="";
		resultCode="";
	}
	
	
}
