/*
 * Holds one plan offer tied to a handset as six public strings; WCPhoneBean keeps these in its
 * tcList.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class WCTCInPhoneBean implements Serializable {
	private static final long serialVersionUID = 2489561780346206613L;
	public String preMoney = "";
	public String phoneMoney = "";
	public String price = "";
	public String phoneId = "";
	public String setmealId = "";
	public String setmealName = "";
}
