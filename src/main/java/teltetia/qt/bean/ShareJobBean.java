/*
 * Describes one shared job record: the job, its company and work area, the two users involved and
 * when the behaviour happened, all as strings defaulting to empty. pageTotal and totalItem sit on
 * each record rather than on a list wrapper, so paging totals travel with every item.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class ShareJobBean implements Serializable
{
	/**
	 * Stored as text exactly as set; nothing here parses it into a date or number.
	 */
	private String behaviorTime = "";
	private String jobId = "";
	private String jobName = "";
	private String companyName = "";
	/**
	 * otherUserId and otherUserName pair with userId and userName below; each field is set
	 * independently, so nothing ensures an id matches its name.
	 */
	private String otherUserId = "";
	private String otherUserName = "";
	private String userId = "";
	private String userName = "";
	private String workArea = "";
	private String pageTotal = "";
	private String totalItem = "";

	public String getBehaviorTime()
	{
		return behaviorTime;
	}

	public void setBehaviorTime(String behaviorTime)
	{
		this.behaviorTime = behaviorTime;
	}

	public String getJobId()
	{
		return jobId;
	}

	public void setJobId(String jobId)
	{
		this.jobId = jobId;
	}

	public String getJobName()
	{
		return jobName;
	}

	public void setJobName(String jobName)
	{
		this.jobName = jobName;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public String getOtherUserId()
	{
		return otherUserId;
	}

	public void setOtherUserId(String otherUserId)
	{
		this.otherUserId = otherUserId;
	}

	public String getOtherUserName()
	{
		return otherUserName;
	}

	public void setOtherUserName(String otherUserName)
	{
		this.otherUserName = otherUserName;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getPageTotal()
	{
		return pageTotal;
	}

	public void setPageTotal(String pageTotal)
	{
		this.pageTotal = pageTotal;
	}

	public String getWorkArea()
	{
		return workArea;
	}

	public void setWorkArea(String workArea)
	{
		this.workArea = workArea;
	}

	public String getTotalItem()
	{
		return totalItem;
	}

	public void setTotalItem(String totalItem)
	{
		this.totalItem = totalItem;
	}

}
