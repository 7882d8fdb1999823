/*
 * Groups one header JobsBean with a list of child JobsBean items, plus category ID, name and job
 * count strings. getGroup/setGroup and getBrowserInfo/setBrowserInfo read and write the same group
 * field. child stays null until setChild is called, so add, remove, getChild(int) and getChildSize
 * throw NullPointerException before that.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.List;

public class JobClassiyBean implements Serializable {

    /**
     * Both accessor pairs use this single field, so setting it through one pair replaces what the
     * other returns.
     */
    private JobsBean group;

    /**
     * The list is public and not created here. The list passed to setChild is stored as is, so
     * changes made through this class show up in the caller's list too.
     */
    public List<JobsBean> child;

    public void add(JobsBean browserInfo) {
        child.add(browserInfo);
    }

    public JobsBean getBrowserInfo() {
        return group;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryJobNum() {
        return categoryJobNum;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<JobsBean> getChild() {
        return child;
    }

    /**
     * An index outside 0 to size minus one throws IndexOutOfBoundsException from the list.
     */
    public JobsBean getChild(int position) {
        return child.get(position);
    }

    public int getChildSize() {
        return child.size();
    }

    public JobsBean getGroup() {
        return group;
    }
    /**
     * An int argument removes by index. The JobsBean overload removes the first equal element, and
     * since JobsBean defines no equals that means the same instance.
     */
    public void remove(int position) {
        child.remove(position);
    }

    public void remove(JobsBean browserInfo) {
        child.remove(browserInfo);
    }

    public void setBrowserInfo(JobsBean group) {
        this.group = group;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryJobNum(String categoryJobNum) {
        this.categoryJobNum = categoryJobNum;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChild(List<JobsBean> child) {
        this.child = child;
    }

    public void setGroup(JobsBean group) {
        this.group = group;
    }
    /**
     * Field initializers run at construction whatever their position in the class, so these three
     * always start as "".
     */
    private String categoryId = "";
    private String categoryName = "";
    private String categoryJobNum = "";
}
