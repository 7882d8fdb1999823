/*
 * Represents one entry in a message list, keeping an id, name, info, picture, type and two time
 * strings alongside a count. Fields are filled through setters, and toString prints every field,
 * including all_pic, time and count, whose accessors come after it.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class QunAllMessageBean implements Serializable
{
	private String allId = "";
	private String all_name = "";
	private String all_info = "";
	private String timestamp = "";
	private String type = "";
	private String all_pic="";
	private String time="";
	/**
	 * count is a string defaulting to "0", while unreadcount below is an int defaulting to 0; the
	 * two are stored separately and nothing here keeps them in step, so a caller updating one must
	 * update the other itself if both are shown.
	 */
	private String count = "0";
	private int unreadcount = 0;

	public String getAllId()
	{
		return allId;
	}

	public void setAllId(String allId)
	{
		this.allId = allId;
	}

	public String getAll_name()
	{
		return all_name;
	}

	public void setAll_name(String all_name)
	{
		this.all_name = all_name;
	}

	public String getAll_info()
	{
		return all_info;
	}

	public void setAll_info(String all_info)
	{
		this.all_info = all_info;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public int getUnreadcount()
	{
		return unreadcount;
	}

	public void setUnreadcount(int unreadcount)
	{
		this.unreadcount = unreadcount;
	}

	@Override
	public String toString()
	{
		return "QunAllMessageBean [allId=" + allId + ", all_name=" + all_name + ", all_info=" + all_info + ", timestamp=" + timestamp + ", type=" + type
				+ ", all_pic=" + all_pic + ", time=" + time + ", count=" + count + ", unreadcount=" + unreadcount + "]";
	}

	public String getAll_pic()
	{
		return all_pic;
	}

	public void setAll_pic(String all_pic)
	{
		this.all_pic = all_pic;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public String getCount()
	{
		return count;
	}

	public void setCount(String count)
	{
		this.count = count;
	}

	
}
