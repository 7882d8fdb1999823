/*
 * Wraps a TalkBean list with a string form of it and a public sendno that has no accessors.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.List;

public class TalkTwoBean implements Serializable
{
	/**
	 * Null until setTalkBean runs; the setter keeps the caller's list itself.
	 */
	private List<TalkBean> talkBean;
	private String talkListString="";
	public String sendno="";
	
	public List<TalkBean> getTalkBean()
	{
		return talkBean;
	}

	public void setTalkBean(List<TalkBean> talkBean)
	{
		this.talkBean = talkBean;
	}

	public String getTalkListString()
	{
		return talkListString;
	}

	public void setTalkListString(String talkListString)
	{
		this.talkListString = talkListString;
	}
	
}
