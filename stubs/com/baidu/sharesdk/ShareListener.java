// Stand-in for the Baidu share SDK's share callback.
package com.baidu.sharesdk;

import android.os.Bundle;

public interface ShareListener {
	void onApiComplete(String response);

	void onAuthComplete(Bundle values);

	void onError(BaiduShareException e);
}
