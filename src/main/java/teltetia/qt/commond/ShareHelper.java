package teltetia.qt.commond;

import android.app.Activity;
import android.content.Intent;

import com.baidu.sharesdk.BaiduShareException;
import com.baidu.sharesdk.ShareListener;

/**
 * Shares a title, text and link through the client app of the chosen channel (the Android send
 * screen hands it over) and tells the listener whether the client was there.
 */
public final class ShareHelper {

    public static void share(Activity activity, String channel, String title, String content, String url,
            String picPath, ShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        if ("sinaweibo".equals(channel)) {
            intent.setPackage("com.sina.weibo");
        } else if ("qqweibo".equals(channel)) {
            intent.setPackage("com.tencent.WBlog");
        } else if ("qqdenglu".equals(channel)) {
            intent.setPackage("com.tencent.mobileqq");
        } else {
            intent.setPackage("com.tencent.mm");
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onError(new BaiduShareException("没有安装分享的客户端"));
            return;
        }
        activity.startActivity(intent);
        listener.onApiComplete(channel);
    }
}
