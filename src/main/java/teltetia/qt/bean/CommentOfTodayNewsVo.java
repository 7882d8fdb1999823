/*
 * Holds one comment on a featured news item. The comment, news and commenter IDs are primitive
 * longs. The commenter's nickname, picture and group ID, the content, time, type and the hot and
 * visible flags are strings. Accessors pass values through unchanged.
 */
package teltetia.qt.bean;

import java.io.Serializable;

/**
 * 今日关注新闻的评论
 * 
 */
public class CommentOfTodayNewsVo implements Serializable {
	/**
	 * Pins the serialization stream version, so instances stay readable across recompiles while
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = -3567829349340215039L;

	/**
	 * The three IDs are primitive longs, so an unset ID reads as 0, never null.
	 */
	private long commentId; // 评论标识

	private long newsId; // 新闻标识

	private long commenterId; // 评论人标识

	private String commenterNickName; // 评论人昵称

	private String commenterPicPath; // 评论人图片

	private String commenterGroupId; // 评论人组ID

	private String commentContent; // 评论内容

	private String commentTime; // 评论时间

	private String commentType; // 评论类型

	private String isHot; // 是否热评

	private String isVisible; // 是否可见

	/**
	 * Leaves the three IDs at 0 and all eight strings null.
	 */
	public CommentOfTodayNewsVo() {
	}

	/**
	 * Takes the three long IDs first, then the eight strings in field declaration order. Swapping
	 * two string arguments still compiles, so keep this order.
	 */
	public CommentOfTodayNewsVo(long commentId, long newsId, long commenterId,
			String commenterNickName, String commenterPicPath,
			String commenterGroupId, String commentContent, String commentTime,
			String commentType, String isHot, String isVisible) {
		this.commentId = commentId;
		this.newsId = newsId;
		this.commenterId = commenterId;
		this.commenterNickName = commenterNickName;
		this.commenterPicPath = commenterPicPath;
		this.commenterGroupId = commenterGroupId;
		this.commentContent = commentContent;
		this.commentTime = commentTime;
		this.commentType = commentType;
		this.isHot = isHot;
		this.isVisible = isVisible;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public long getCommentId() {
		return commentId;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public String getCommentType() {
		return commentType;
	}

	public String getCommenterGroupId() {
		return commenterGroupId;
	}

	public long getCommenterId() {
		return commenterId;
	}

	public String getCommenterNickName() {
		return commenterNickName;
	}

	public String getCommenterPicPath() {
		return commenterPicPath;
	}

	public String getIsHot() {
		return isHot;
	}

	public String getIsVisible() {
		return isVisible;
	}

	/**
	 * Returns 0 if newsId was never set. The accessor is spelled with a lowercase n, as is
	 * setnewsId, so calls must use that exact name.
	 */
	public long getnewsId() {
		return newsId;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public void setCommenterGroupId(String commenterGroupId) {
		this.commenterGroupId = commenterGroupId;
	}

	public void setCommenterId(long commenterId) {
		this.commenterId = commenterId;
	}

	public void setCommenterNickName(String commenterNickName) {
		this.commenterNickName = commenterNickName;
	}

	public void setCommenterPicPath(String commenterPicPath) {
		this.commenterPicPath = commenterPicPath;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public void setIsVisible(String isVisible) {
		this.isVisible = isVisible;
	}

	public void setnewsId(long newsId) {
		this.newsId = newsId;
	}

}
