/*
 * Holds one novel's details as plain strings and turns its stored chapter text into ChapterVo
 * objects when asked. The chapter data stays as raw JSON array text in chapterLinkList. It is
 * parsed again on every getChapterVoList call, so that text must be set, through the full
 * constructor or setChapterLinkList, before chapters are read. Nothing is cached, so changing
 * chapterLinkList changes the next parse result.
 */
package teltetia.qt.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小说
 */
public class FictionVo implements Serializable {
    /**
     * A fixed serialVersionUID lets saved instances still deserialize after changes that leave the
     * serialized field layout compatible.
     */
    private static final long serialVersionUID = -5248655432844224447L;
    /**
     * The fields are package-private. chapterLinkList holds JSON array text whose elements must
     * each carry the eight keys read in getChapterVoList.
     */
    String fictionId, fictionTitle, fictionPic, author, introduction, chapterLinkList;

    public FictionVo() {
    }

    public FictionVo(String fictionId, String fictionTitle, String fictionPic, String author, String introduction, String chapterLinkList) {
        this.fictionId = fictionId;
        this.fictionTitle = fictionTitle;
        this.fictionPic = fictionPic;
        this.author = author;
        this.introduction = introduction;
        this.chapterLinkList = chapterLinkList;
    }

    public String getAuthor() {
        return author;
    }

    public String getChapterLinkList() {
        return chapterLinkList;
    }

    /**
     * Parses chapterLinkList into a new JSONArray and builds one ChapterVo per element. Text "[]"
     * yields null, not an empty list, so callers must null-check. Text that is not a JSON array,
     * or an element missing any of the eight keys, raises JSONException and no partial list is
     * returned.
     */
    public ArrayList<ChapterVo> getChapterVoList() throws JSONException {
        ArrayList<ChapterVo> chapterVoList = null;
        JSONArray array = new JSONArray(chapterLinkList);
        if (array.length() > 0) {
            chapterVoList = new ArrayList<>();
            // The local fictionId shadows the field, so each chapter takes its novel ID from its
            // own JSON element and not from this object.
            String readLevel, chapterId, fictionId, chapterNo, chapterTitle, republicDate, chapterUrl, summary;
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                readLevel = jsonObject.getString("readLevel"); //阅读级别
                chapterId = jsonObject.getString("chapterId");//章节ID
                fictionId = jsonObject.getString("fictionId");//小说ID
                chapterNo = jsonObject.getString("chapterNo");//章节号
                chapterTitle = jsonObject.getString("chapterTitle");//章节名
                republicDate = jsonObject.getString("republicDate");//更新时间
                chapterUrl = jsonObject.getString("chapterUrl");//章节链接
                summary = jsonObject.getString("summary");//简介
                // Arguments are positional. Slots the JSON does not supply get empty strings, so
                // reordering them would put values in the wrong ChapterVo slots.
                chapterVoList.add(new ChapterVo(chapterId, fictionId, "", "", chapterNo, chapterTitle, "", republicDate, "", chapterUrl, "", "", readLevel, summary, ""));
            }
        }
        return chapterVoList;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChapterLinkList(String chapterLinkList) {
        this.chapterLinkList = chapterLinkList;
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

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
