/*
 * Handles a push broadcast for the open chat. A new thread fetches the talks named by the push
 * extra, then the UI thread updates the screen. There, a non-empty list vibrates the device, swaps
 * the special content "VPN2KT" for a string resource and normalizes the picture path. It then
 * compares the path with the static TalkTureActivity.talkPicPath. If they match, the talks are
 * appended, with an extra reply when the content is "kybd". If they differ, the stored path is
 * updated and page 1 of the history is reloaded instead.
 */
package teltetia.qt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class PushMessageReceiver extends BroadcastReceiver {
	final TalkTureActivity activity;

	PushMessageReceiver(TalkTureActivity tal) {
		this.activity = tal;
	}

	public final void onReceive(Context context, Intent intent) {
		final String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
		final ApiClient2 client = new ApiClient2(context);
		// The talks are fetched off the main thread, then shown on it.
		new Thread() {
			public void run() {
				// The network call must stay off the main thread. Only the list is carried into
				// the UI runnable.
				final List<TalkBean> talkList = client.fetchTalkMessages(extra).getTalkBean();
				activity.runOnUiThread(new Runnable() {
					public void run() {
					if ((talkList != null) && (talkList.size() > 0)) {
						// A 200 ms vibration.
						activity.vibrator.vibrate(200L);
					}

					if ((talkList != null) && (talkList.size() > 0)) {
						TalkBean replyBean = new TalkBean();
						TalkBean oneTalkBean = talkList.get(0);
						String chatContent = oneTalkBean.getChatContent();
						if ("VPN2KT".equals(chatContent)) {
							chatContent = activity.getResources().getString(R.string.vpn_join_notice);
						}
						oneTalkBean.setChatContent(chatContent);
						// The reply starts with the same content, but the "kybd" branch overwrites
						// it.
						replyBean.setChatContent(chatContent);
						String picFromCloud = CommonCTQT.normalizePicPath(oneTalkBean.getPicPath());
						oneTalkBean.setPicPath(picFromCloud);

						Log.i("zhongshanqun", "picFromCloud : " + picFromCloud + "_localpic:_" + TalkTureActivity.talkPicPath);

						// talkPicPath must be non-null here, or the equals call throws.
						if (TalkTureActivity.talkPicPath.equals(picFromCloud)) {
							Log.i("zhongshanqun", "pic_not_change");

							// The fetched talks are added first and the reply after them, so the
							// reply appears last. It reuses the sender's time and name with issSha
							// "0".
							if ("kybd".equals(oneTalkBean.getChatContent())) {
								replyBean.setChatContent("我已经同意了你的请求，现在赶紧拨打我的电话，让我们一起热聊吧！");
								replyBean.setChatTime(oneTalkBean.getChatTime());
								replyBean.setPicPath(TalkTureActivity.talkPicPath);
								replyBean.setName(oneTalkBean.getName());
								replyBean.setIssSha("0");

								Log.i("zhongshanqun", "sectalkbean : " + replyBean);

								activity.talkBeans.addAll(talkList);
								activity.talkBeans.add(replyBean);
							} else {
								activity.talkBeans.addAll(talkList);
							}

							activity.chatAdapter.notifyDataSetChanged();

							if (activity.talkBeans.size() != 0) {
								// Passes the item count, one past the last index, to bring the end
								// of the list into view.
								activity.chatList.setSelection(activity.talkBeans
										.size());
							}
						} else {
							Log.i("zhongshanqun", "picchange");
							TalkTureActivity.talkPicPath = picFromCloud;
							// A changed picture replaces the list with a fresh page 1 rather than
							// appending.
							new TalkHistoryLoader(activity).start5();
						}
					}
					}
				});
			}
		}.start();
	}
}
