/*
 * Stores a device's model, brand and SDK version as strings and renders all three through
 * toString.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * @description 获取手机型号实体
 */
public class PhoneInfoBean implements Serializable {

	private static final long serialVersionUID = 7196633541605108530L;

	/**
	 * Every field starts with the same non-empty placeholder instead of an empty string, so
	 * toString shows that placeholder for any value never set.
	 */
	private String model = "我是空的"; // 手机型号
	private String brand = "我是空的";
	private String sdkVersion = "我是空的";// Android系统SDK版本

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	@Override
	public String toString() {
		return "PhoneInfoBean [model=" + model + ", brand=" + brand
				+ ", sdkVersion=" + sdkVersion + "]";
	}

}
