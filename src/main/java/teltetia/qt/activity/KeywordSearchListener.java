/*
 * Starts a keyword search for fellows. It needs a network connection and a non-blank keyword and
 * otherwise shows a toast and stops. When both hold, it opens FellowsActivity with the trimmed
 * text as the "keyword" extra.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class KeywordSearchListener
  implements View.OnClickListener
{
  final FellowsActivityMain activity;
  private final EditText keywordInput;

  KeywordSearchListener(FellowsActivityMain paramFellowsActivityMain, EditText paramEditText)
  {
    this.activity = paramFellowsActivityMain;
    this.keywordInput = paramEditText;
  }

  public final void onClick(View paramView)
  {
    if (!CommonUtil.isNetworkConnected(this.activity.context))
    {
      CommonUtil.showNoNetworkToast(this.activity.context);
      return;
    }
    // The text is trimmed first, so input of only spaces counts as empty and " abc " is sent as
    // "abc".
    String str = this.keywordInput.getText().toString().trim();
    if ("".equals(str))
    {
      Toast.makeText(this.activity.context, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
      return;
    }
    Intent localIntent = new Intent(this.activity.context, FellowsActivity.class);
    localIntent.putExtra("keyword", str);
    this.activity.startActivity(localIntent);
  }
}
