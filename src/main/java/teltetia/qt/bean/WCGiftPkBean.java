/*
 * Holds one gift package offer as twelve public string fields, six of which also have
 * getter/setter pairs.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class WCGiftPkBean implements Serializable{
	/**
	 * busiId starts at "0" and setmealId at "-1" rather than empty; the remaining fields start as
	 * "".
	 */
	public String busiId = "0";
	public String businessName = "";
	public String setmealId = "-1";
	public String setmealInfo = "";
	/**
	 * setmealId, setmealInfo, returnPlan, prefare, fare and flow have no accessors and can be
	 * reached only through the public fields.
	 */
	public String returnPlan = "";
	public String prefare = "";
	public String fare = "";
	public String flow = "";
	public String picPath = "";
	public String broBase = "";
	public String price = "";
	public String promotionPrice = "";
	
	public String getBroBase() {
		return broBase;
	}
	public String getBusiId() {
		return busiId;
	}
	public String getBusinessName() {
		return businessName;
	}
	public String getPicPath() {
		return picPath;
	}
	public String getPrice() {
		return price;
	}
	public String getPromotionPrice() {
		return promotionPrice;
	}
	public void setBroBase(String broBase) {
		this.broBase = broBase;
	}
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}
	
}
