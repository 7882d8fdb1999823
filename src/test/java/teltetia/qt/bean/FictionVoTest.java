package teltetia.qt.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.json.JSONException;
import org.junit.Test;

public class FictionVoTest {

	private static final String CHAPTER = "{\"readLevel\":\"{\\\"level\\\":\\\"2\\\",\\\"bonusPoint\\\":\\\"15\\\"}\","
			+ "\"chapterId\":\"c7\",\"fictionId\":\"f3\",\"chapterNo\":\"7\",\"chapterTitle\":\"Seven\","
			+ "\"republicDate\":\"2013-05-01\",\"chapterUrl\":\"http://api.example/c7\",\"summary\":\"s\"}";

	@Test
	public void chapterLinkListParsesIntoChaptersWithTheirReadLevel() throws JSONException {
		FictionVo fiction = new FictionVo("f3", "Title", "", "A", "", "[" + CHAPTER + "]");
		ArrayList<ChapterVo> chapters = fiction.getChapterVoList();
		assertEquals(1, chapters.size());
		ChapterVo chapter = chapters.get(0);
		assertEquals("c7", chapter.getChapterId());
		assertEquals("f3", chapter.getFictionId());
		assertEquals("7", chapter.getChapterNo());
		assertEquals("Seven", chapter.getChapterTitle());
		assertEquals("2013-05-01", chapter.getRepublicDate());
		assertEquals("http://api.example/c7", chapter.getChapterUrl());
		assertEquals("15", chapter.getJifen());
		assertEquals("2", chapter.getLevel());
	}

	@Test
	public void emptyChapterLinkListGivesNull() throws JSONException {
		assertNull(new FictionVo("f3", "", "", "", "", "[]").getChapterVoList());
	}

	@Test(expected = JSONException.class)
	public void chapterWithoutAKeyIsRejected() throws JSONException {
		new FictionVo("f3", "", "", "", "", "[{\"chapterId\":\"c1\"}]").getChapterVoList();
	}
}
