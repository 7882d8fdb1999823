/*
 * Carries one news article's text fields through plain getters and setters, with no parsing or
 * checks. No field has an initializer, so every field starts null and a getter returns null until
 * its setter runs. The date and timestamp are kept as strings, so any conversion is left to
 * callers.
 */
package teltetia.qt.bean;

public final class TodayNewsBean {
    
    /**
     * 文章简介
     */
    private String summary;
    
    /**
     * 文章的id
     */
    private String newId;
    
    /**
     * 文章标题
     */
    private String newTitle;
    
    /**
     * 文章时间
     */
    private String newDate;
    
    /**
     * 文章图片路径
     */
    private String newPic;
    
    /**
     * 文章跳转页面
     */
    private String newUrl;
    
    /**
     * 文章来源
     */
    private String newSource;
    
    /**
     * 文章时间戳
     */
    private String newTimestamp;
    
    
    public final String getSummary() {
    
        return summary;
    }
    
    public final void setSummary(String summary) {
    
        this.summary = summary;
    }
    
    public final String getNewSource() {
    
        return newSource;
    }
    
    public final void setNewSource(String newSource) {
    
        this.newSource = newSource;
    }
    
    public final String getNewId() {
    
        return newId;
    }
    
    public final void setNewId(String newId) {
    
        this.newId = newId;
    }
    
    public final String getNewTitle() {
    
        return newTitle;
    }
    
    public final void setNewTitle(String newTitle) {
    
        this.newTitle = newTitle;
    }
    
    public final String getNewDate() {
    
        return newDate;
    }
    
    public final void setNewDate(String newDate) {
    
        this.newDate = newDate;
    }
    
    public final String getNewPic() {
    
        return newPic;
    }
    
    public final void setNewPic(String newPic) {
    
        this.newPic = newPic;
    }
    
    public final String getNewUrl() {
    
        return newUrl;
    }
    
    public final void setNewUrl(String newUrl) {
    
        this.newUrl = newUrl;
    }
    
    /**
     * Returns the timestamp exactly as stored; nothing here ties it to newDate, so the two values
     * can disagree.
     */
    public final String getNewTimestamp() {
    
        return newTimestamp;
    }
    
    public final void setNewTimestamp(String newTimestamp) {
    
        this.newTimestamp = newTimestamp;
    }
    
    /**
     * Builds a one-line dump by string concatenation, so an unset field prints as the word null.
     * The timestamp is labelled newTamptime and newSource is not included, so anything that
     * matches this text must use those labels.
     */
    @Override
    public final String toString() {
    
        return "TodayNewsBean [summary=" + summary + ", newId=" + newId + ", newTitle=" + newTitle + ", newDate="
            + newDate + ", newPic=" + newPic + ", newUrl="
            + newUrl + ", newTamptime=" + newTimestamp + "]";
    }
}
