/*
 * Holds a standalone plan with its handsets; phoneList stays null until it is assigned, so check
 * it before iterating.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WCTCIndependentBean implements Serializable {
	private static final long serialVersionUID = -6181736961146193801L;
	public String setmealId = "";
	public String setmealName = "";
	public String money = "";
	public ArrayList<WCPhoneBean> phoneList;
}
