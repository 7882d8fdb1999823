package teltetia.qt.bean;

/**
 * One region of the city lists: id, parent id and name, as the server sends them
 * ({areaId, fatherLevelId, areaName}) and as the citys/areas tables keep them.
 */
public class AreaBean {
	private String areaId = "";
	private String fatherLevelId = "";
	private String areaName = "";

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
