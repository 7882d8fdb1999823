/*
 * Holds one news comment: the news and comment IDs, the commenter's ID, name, picture, group and
 * group ID, the comment text, its time and type, and the hot and visible flags. Every value is a
 * string with a pass-through accessor, and toString prints them all.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * 新闻评论bean
 * 
 */
public class CommentBean implements Serializable {

	/**
	 * Pins the serialization stream version, so stored or transmitted instances stay compatible
	 * while the fields are unchanged.
	 */
	private static final long serialVersionUID = -3188842659383974541L;

	/**
	 * isHot and isVisible are text, not booleans, so callers must compare the string values
	 * themselves.
	 */
	private String isHot; // 是否热评

	private String newsId; // 新闻标识

	private String isVisible; // 是否可见

	private String commentType; // 评论类型

	private String commenterId; // 评论人标识

	private String commentId; // 评论标识

	private String picPath; // 评论人图片

	private String name; // 评论人用户名

	/**
	 * qun and qunId are set independently; nothing here keeps the group name and group ID
	 * consistent.
	 */
	private String qun; // 评论人所在组

	private String qunId; // 评论人组ID
	private String time; // 评论时间

	private String comment; // 评论内容

	public String getComment() {
		return comment;
	}

	public String getCommentId() {
		return commentId;
	}

	public String getCommentType() {
		return commentType;
	}

	public String getCommenterId() {
		return commenterId;
	}

	public String getIsHot() {
		return isHot;
	}

	public String getIsVisible() {
		return isVisible;
	}

	public String getName() {
		return name;
	}

	public String getNewsId() {
		return newsId;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getQun() {
		return qun;
	}

	public String getQunId() {
		return qunId;
	}

	public String getTime() {
		return time;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public void setCommenterId(String commenterId) {
		this.commenterId = commenterId;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public void setIsVisible(String isVisible) {
		this.isVisible = isVisible;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setQun(String qun) {
		this.qun = qun;
	}

	public void setQunId(String qunId) {
		this.qunId = qunId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * All twelve fields start as "" rather than null, so every getter returns "" until its setter
	 * runs.
	 */
	public CommentBean() {
		isHot = "";
		newsId = "";
		isVisible = "";
		commentType = "";
		commenterId = "";
		commentId = "";
		picPath = "";
		name = "";
		qun = "";
		qunId = "";
		time = "";
		comment = "";
	}

	/**
	 * Lists all twelve fields in declaration order.
	 */
	@Override
	public String toString() {
		return "CommentBean [isHot=" + isHot + ", newsId=" + newsId
				+ ", isVisible=" + isVisible + ", commentType=" + commentType
				+ ", commenterId=" + commenterId + ", commentId=" + commentId
				+ ", picPath=" + picPath + ", name=" + name + ", qun=" + qun
				+ ", qunId=" + qunId + ", time=" + time + ", comment="
				+ comment + "]";
	}

}
