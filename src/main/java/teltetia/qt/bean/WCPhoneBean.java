/*
 * Holds one handset listing as public strings, with up to five picture paths and a list of plan
 * offers for that handset.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WCPhoneBean implements Serializable {
	private static final long serialVersionUID = 8695384873172600005L;
	public String price = "";
	public String phoneId = "";
	public String phoneType = "";
	public String tagType = "";
	public String listPic = "";
	public String salePoints = "";
	public String baseConfig = "";
	public String display = "";
	public String trans = "";
	public String saves = "";
	public String ent = "";
	public String battery = "";
	public String personal = "";
	public String networks = "";
	public String camera = "";
	public String pack = "";
	public String picPath1 = "";
	public String picPath2 = "";
	public String picPath3 = "";
	public String picPath4 = "";
	public String picPath5 = "";
	/**
	 * tcList has no initializer and stays null until it is assigned, so check it before iterating.
	 * Its elements are Serializable, so the list is serialized together with the bean.
	 */
	public ArrayList<WCTCInPhoneBean> tcList;

}
