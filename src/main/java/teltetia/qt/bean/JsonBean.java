/*
 * Holds the fields of a server reply as plain strings, filled through setters and read back
 * through getters with no validation or conversion. Most fields start as empty strings, but
 * response, pageTotal, totalItem, issOrder and spnumber start as null, so callers reading them
 * must handle null. The class keeps no shared state and needs no call order, and each instance is
 * independent.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping members changes it, and older serialized instances will then fail to deserialize.
 */
public class JsonBean implements Serializable
{
	private String errorcode="";
	private String commentId="";
	private String commentTimeStamp="";
	private String status="";
	/**
	 * Left null, unlike the fields above, until setResponse is called.
	 */
	private String response;
	private String pageTotal;
	private String totalItem;
	private String sendno="";
	private String msg="";
	private String phones="";
	private String randomCode="";
	private String phoneArea="";
	private String orderNum="";
	private String issOrder;
	private String spnumber;
	
	/**
	 * These three fields are public, and only count has accessors, so money and setmeal are read
	 * and written directly.
	 */
	public String count="";
	public String money="";
	public String setmeal="";
	
	

	public String getSpnumber() {
		return spnumber;
	}

	public void setSpnumber(String spnumber) {
		this.spnumber = spnumber;
	}

	public String getIssOrder() {
		return issOrder;
	}

	public void setIssOrder(String issOrder) {
		this.issOrder = issOrder;
	}

	public String getRandomCode() {
		return randomCode;
	}

	public void setRandomCode(String randomCode) {
		this.randomCode = randomCode;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getCommentTimeStamp() {
		return commentTimeStamp;
	}

	public void setCommentTimeStamp(String commentTimeStamp) {
		this.commentTimeStamp = commentTimeStamp;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	

	public String getResponse() {
		return response;
	}
	

	public void setResponse(String response) {
		this.response = response;
	}



	public String getSendno() {
		return sendno;
	}

	public void setSendno(String sendno) {
		this.sendno = sendno;
	}
	
	

	public String getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(String pageTotal) {
		this.pageTotal = pageTotal;
	}

	

	public String getTotalItem() {
		return totalItem;
	}



	public void setTotalItem(String totalItem) {
		this.totalItem = totalItem;
	}



	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getPhones() {
		return phones;
	}

	public void setPhones(String phones) {
		this.phones = phones;
	}

	public String getPhoneArea() {
		return phoneArea;
	}

	public void setPhoneArea(String phoneArea) {
		this.phoneArea = phoneArea;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
