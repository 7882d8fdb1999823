/*
 * Carries one application entry's name, introduction, picture and package URL as serializable
 * strings; every accessor stores or returns its value exactly as given.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class AppTypeBean implements Serializable {

	private String appName;// 应用名称

	private String appIntr;// 介绍

	private String appPic;// 图标

	private String appUrl;// 包url

	public String getAppIntr() {
		return appIntr;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppPic() {
		return appPic;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppIntr(String appIntr) {
		this.appIntr = appIntr;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppPic(String appPic) {
		this.appPic = appPic;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	/**
	 * All four fields start empty rather than null, so a bean read before any setter runs yields
	 * "" for each.
	 */
	public AppTypeBean() {
		appName = "";
		appIntr = "";
		appPic = "";
		appUrl = "";
	}

}
