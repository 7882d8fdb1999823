package teltetia.qt.commond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import teltetia.qt.R;

public class EmojiDataTest {

	@Test
	public void everyCodeNamesTheDrawableShownInItsCell() throws Exception {
		int[][] icons = { EmojiData.pageOneIcons, EmojiData.pageTwoIcons, EmojiData.pageThreeIcons,
				EmojiData.pageFourIcons, EmojiData.pageFiveIcons };
		String[][] codes = { EmojiData.pageOneCodes, EmojiData.pageTwoCodes, EmojiData.pageThreeCodes,
				EmojiData.pageFourCodes, EmojiData.pageFiveCodes };
		Set<String> names = new HashSet<String>();
		for (int page = 0; page < icons.length; page++) {
			// The pickers treat the last cell as the delete key.
			assertEquals(codes[page].length + 1, icons[page].length);
			assertEquals(android.R.drawable.ic_input_delete, icons[page][icons[page].length - 1]);
			for (int i = 0; i < codes[page].length; i++) {
				String code = codes[page][i];
				// What the pickers insert: the code without its first and last character.
				String name = code.substring(1, code.length() - 1);
				assertTrue(name.matches("f0[0-9]{2}|f10[0-7]"));
				assertEquals(R.drawable.class.getDeclaredField(name).getInt(null), icons[page][i]);
				names.add(name);
			}
		}
		assertEquals(108, names.size());
	}
}
