/*
 * Holds one chapter of a work of fiction, plus that work's ID, title and picture, all as strings.
 * Besides the plain accessors, getJifen and getLevel parse the readLevel text as a JSON object on
 * each call and return one key from it. toString renders most fields into a single line.
 */
package teltetia.qt.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterVo implements Serializable {

	/**
	 * Pins the serialization stream version, so serialized instances stay readable after
	 * recompiling as long as this value and the field layout stay compatible.
	 */
	private static final long serialVersionUID = -36809678722017145L;
	private String fictionPic;
	private String fictionTitle;
	private String chapterId;
	private String fictionId;
	private String chapterNo;
	private String chapterTitle;
	private String chapterPic;
	private String republicDate;
	private String chapterContent;
	private String chapterUrl;
	private String issEffec;
	private String areaId;
	/**
	 * Expected to hold JSON object text with "level" and "bonusPoint" keys, which getLevel and
	 * getJifen read.
	 */
	private String readLevel;
	private String summary;
	private String timeStamp;

	/**
	 * Leaves every field null, unlike the empty-string defaults that most beans in this package
	 * set.
	 */
	public ChapterVo() {
	}

	/**
	 * The parameter order differs from the field declaration order: chapterId and fictionId come
	 * before fictionPic and fictionTitle. All fifteen parameters are strings, so a call that swaps
	 * two arguments still compiles; match this order exactly.
	 */
	public ChapterVo(String chapterId, String fictionId, String fictionPic,
			String fictionTitle, String chapterNo, String chapterTitle,
			String chapterPic, String republicDate, String chapterContent,
			String chapterUrl, String issEffec, String areaId,
			String readLevel, String summary, String timeStamp) {
		this.fictionPic = fictionPic;
		this.fictionTitle = fictionTitle;
		this.chapterId = chapterId;
		this.fictionId = fictionId;
		this.chapterNo = chapterNo;
		this.chapterTitle = chapterTitle;
		this.chapterPic = chapterPic;
		this.republicDate = republicDate;
		this.chapterContent = chapterContent;
		this.chapterUrl = chapterUrl;
		this.issEffec = issEffec;
		this.areaId = areaId;
		this.readLevel = readLevel;
		this.summary = summary;
		this.timeStamp = timeStamp;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getChapterContent() {
		return chapterContent;
	}

	public String getChapterId() {
		return chapterId;
	}

	public String getChapterNo() {
		return chapterNo;
	}

	public String getChapterPic() {
		return chapterPic;
	}

	public String getChapterTitle() {
		return chapterTitle;
	}

	public String getChapterUrl() {
		return chapterUrl;
	}

	public String getFictionId() {
		return fictionId;
	}

	public String getFictionPic() {
		return fictionPic;
	}

	public String getFictionTitle() {
		return fictionTitle;
	}

	public String getIssEffec() {
		return issEffec;
	}

	/**
	 * 从阅读等级JSON中获取积分
	 */
	public String getJifen() throws JSONException {
		// Builds a new JSONObject from readLevel on every call, with no caching. Malformed text or
		// a missing "bonusPoint" key makes org.json throw JSONException to the caller. For
		// example, readLevel {"level":"2","bonusPoint":"15"} yields "15".
		JSONObject json = new JSONObject(readLevel);
		return json.getString("bonusPoint");
	}

	public String getLevel() throws JSONException {
		// Parses readLevel the same way as getJifen but returns the "level" key, so
		// {"level":"2","bonusPoint":"15"} yields "2".
		JSONObject json = new JSONObject(readLevel);
		return json.getString("level");
	}

	public String getReadLevel() {
		return readLevel;
	}

	public String getRepublicDate() {
		return republicDate;
	}

	public String getSummary() {
		return summary;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setChapterContent(String chapterContent) {
		this.chapterContent = chapterContent;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public void setChapterNo(String chapterNo) {
		this.chapterNo = chapterNo;
	}

	public void setChapterPic(String chapterPic) {
		this.chapterPic = chapterPic;
	}

	public void setChapterTitle(String chapterTitle) {
		this.chapterTitle = chapterTitle;
	}

	public void setChapterUrl(String chapterUrl) {
		this.chapterUrl = chapterUrl;
	}

	public void setFictionId(String fictionId) {
		this.fictionId = fictionId;
	}

	public void setFictionPic(String fictionPic) {
		this.fictionPic = fictionPic;
	}

	public void setFictionTitle(String fictionTitle) {
		this.fictionTitle = fictionTitle;
	}

	public void setIssEffec(String issEffec) {
		this.issEffec = issEffec;
	}

	public void setReadLevel(String readLevel) {
		this.readLevel = readLevel;
	}

	public void setRepublicDate(String republicDate) {
		this.republicDate = republicDate;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Includes every field except fictionPic and fictionTitle, and prints the whole
	 * chapterContent.
	 */
	@Override
	public String toString() {
		return "ChapterVo [chapterId=" + chapterId + ", fictionId=" + fictionId
				+ ", chapterNo=" + chapterNo + ", chapterTitle=" + chapterTitle
				+ ", chapterPic=" + chapterPic + ", republicDate="
				+ republicDate + ", chapterContent=" + chapterContent
				+ ", chapterUrl=" + chapterUrl + ", issEffec=" + issEffec
				+ ", areaId=" + areaId + ", readLevel=" + readLevel
				+ ", summary=" + summary + ", timeStamp=" + timeStamp + "]";
	}

}
