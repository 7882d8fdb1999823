package teltetia.qt.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import teltetia.qt.R;
import teltetia.qt.activity.AskActivity;
import teltetia.qt.commond.CommonCTQT;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

	@Test
	public void showsOnLaidOutScreenUntilDismissedQuietly() {
		AskActivity activity = Robolectric.buildActivity(AskActivity.class).setup().get();
		LoadingDialog dialog = new LoadingDialog(activity, activity.findViewById(R.id.parent), "提交中...");
		assertTrue(dialog.isShowing());
		assertTrue(dialog.isActive());

		CommonCTQT.dismissQuietly(dialog);
		assertFalse(dialog.isDisplayed());
	}
}
