/*
 * Holds one release record as seven string fields with getter/setter pairs. Each field starts
 * empty, so an unset value reads as "" rather than null.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class Version implements Serializable {
	private String ver = ""; // 版本ID
	private String releaseDate = ""; // 发布日期
	private String desc = "";
	private String fileSize = "";
	/**
	 * isoptional and fileSize are kept as text rather than a boolean or a number, so callers must
	 * compare or parse the string themselves; an unset value is "".
	 */
	private String isoptional = "";
	private String updatePath = ""; // 更新包下载路径
	private String bugDesc = "";

	public String getBugDesc() {
		return bugDesc;
	}

	public void setBugDesc(String bugDesc) {
		this.bugDesc = bugDesc;
	}

	public String getUpdatePath() {
		return updatePath;
	}

	public void setUpdatePath(String updatePath) {
		this.updatePath = updatePath;
	}

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getIsoptional() {
		return isoptional;
	}

	public void setIsoptional(String isoptional) {
		this.isoptional = isoptional;
	}
}
