/*
 * Starts a keyword search: an offline tap shows the no-network toast, a blank trimmed keyword
 * shows a prompt, and anything else opens PhoneBookFellows_Search_Activity with the trimmed text
 * in the "keyword" extra.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class PhoneBookSearchClickListener implements OnClickListener {
    final PhoneBookFellowsActivity activity;
    
    PhoneBookSearchClickListener(PhoneBookFellowsActivity activity) {
        this.activity=activity;
    }

    public final void onClick(View v) {
		if(CommonUtil.isNetworkConnected(activity.context)) {
	        String search=activity.searchInput.getText().toString().trim();
	        // Because the text is trimmed first, input made only of spaces counts as blank.
	        if("".equals(search)) {
				Toast.makeText(activity.context, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
	        }else {
                Intent intent=new Intent(activity.context,PhoneBookFellows_Search_Activity.class);
                intent.putExtra("keyword",search);
				activity.startActivity(intent);
	        }
		}else {
			CommonUtil.showNoNetworkToast(activity.context);
		}
	}
}
