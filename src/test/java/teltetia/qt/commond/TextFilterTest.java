package teltetia.qt.commond;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextFilterTest {

	@Test
	public void storedChatTextComesBackUnchanged() {
		String[] texts = { "你好f001 f107!", "a+b 100% 'x' \"y\"\nline", "&=?/#,;", "" };
		for (String text : texts) {
			assertEquals(text, TextFilter.decode(TextFilter.encode(text)));
		}
		// Values stored without encoding, such as phone numbers, read back as they are.
		assertEquals("13800000003", TextFilter.decode("13800000003"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void brokenEncodingThrowsForTheCallersFallback() {
		TextFilter.decode("100%");
	}
}
