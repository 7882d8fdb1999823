package teltetia.qt.bean;

/**
 * A group member as sent when a group is built or changed: only the user id.
 */
public class User {
	private String userId = "";

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
