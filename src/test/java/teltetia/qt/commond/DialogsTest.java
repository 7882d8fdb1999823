package teltetia.qt.commond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	@Test
	public void twoButtonDialogShowsItsTextsUnderTheFixedIdsAndOkReachesTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final DialogInterface[] clicked = new DialogInterface[1];
		Dialog dialog = Dialogs.showTwoButtonDialog(activity, "删除这条消息？", "删除", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				clicked[0] = d;
			}
		}, "保留", null);

		// layout 0x7f030090: title 0x7f0701ff, message 0x7f070200, ok 0x7f070068, cancel 0x7f070203
		assertEquals("提示", ((TextView) dialog.findViewById(0x7f0701ff)).getText().toString());
		assertEquals("删除这条消息？", ((TextView) dialog.findViewById(0x7f070200)).getText().toString());
		Button ok = (Button) dialog.findViewById(0x7f070068);
		Button cancel = (Button) dialog.findViewById(0x7f070203);
		assertEquals("删除", ok.getText().toString());
		assertEquals("保留", cancel.getText().toString());

		ok.performClick();
		assertSame(dialog, clicked[0]);
		assertTrue(dialog.isShowing());
		cancel.performClick();
		assertFalse(dialog.isShowing());
	}
}
