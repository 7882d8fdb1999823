/*
 * Collects order submission values as public strings and renders them into comma-joined strings
 * for sending.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class WCSendOrderBean implements Serializable {
	private static final long serialVersionUID = 6298196666761162978L;
	public String orderMoney = ""; //订单金额
	public String phoneId = "0";
	public String busiId = "0";
	public String setmealId = "";
	public String addresseId = "";//地址记录ID
	public String payType = "1";
	public String pnAreaName = "";
	public String count = "0";//数量
	public String jifen = "0";//使用积分
	public String referPhone = "0";
	public String giftDetail = "";
	public String giftName = "";
	/**
	 * Joins ten fields in a fixed order inside brackets, with no escaping, so a comma inside any
	 * value shifts every later position. With only the defaults set, it yields
	 * "[,0,0,,,1,,0,0,0]".
	 */
	public String getSendString() {
		return "[" + orderMoney + "," + phoneId + "," + busiId + "," + setmealId
				+ "," + addresseId + "," + payType + "," + pnAreaName + "," + count+"," +jifen+
				","+referPhone+"]";
	}
	
	/**
	 * Joins giftName, giftDetail, orderMoney and count in that order, without brackets.
	 */
	public String getSpecialString(){
		return giftName + "," + giftDetail + "," + orderMoney + "," +  count;
	}
	
	@Override
	public String toString() {
		return orderMoney + "," + phoneId + "," + busiId + "," + setmealId
				+ "," + addresseId + "," + payType + "," + pnAreaName + "," + count;
	}
}
