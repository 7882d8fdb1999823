/*
 * Saves MyFutureActivity's edited profile to the server in the background and applies the result
 * on the main thread. saveProfile puts the form texts and the activity's sex, area code, salary
 * code, picture path and user id into one request. On success it sets the static change flags,
 * stores a pending job mark, normalizes the picture path and closes the screen; on failure it only
 * shows a toast.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;

final class SaveProfileTask extends AsyncTask<Object, Void, Object>
{
  SaveProfileTask(MyFutureActivity paramMyFutureActivity)
  {
	  activity=paramMyFutureActivity;
  }

  private JsonBean saveProfile()
  {
    String str1 = "";
    String str2 = "";
    String str3 = "";
    String str4 = "";
    String str5 = "";
    String str6 = "";
    String str7 = "";
    String str8 = "";
    String str9 = "";
    String str10 = "";
    String str11 = "";
    // One try covers every read, so a failure keeps the values read before it and leaves the rest
    // empty. The read order differs from the argument order: heightEdit is read fourth but sent
    // last.
    try
    {
      str1 = activity.nicknameEdit.getText().toString().trim();
      str2 = activity.categoryView.getText().toString().trim();
      str3 = activity.companyEdit.getText().toString().trim();
      str11 = activity.heightEdit.getText().toString().trim();
      str5 = activity.tagEdit.getText().toString().trim();
      str6 = activity.trueNameEdit.getText().toString().trim();
      str7 = activity.salaryCode;
      str8 = activity.educationView.getText().toString().trim();
      str9 = activity.workExperienceView.getText().toString().trim();
      str10 = activity.birthdayView.getText().toString().trim();
      str4 = activity.liveAddressView.getText().toString().trim();
    }
    catch (Exception localException)
    {
    }
    ApiClient2 localApiClient2 = new ApiClient2(activity.context);
    // The arguments run birthday, nickname, category, company and live address before areaCode,
    // then tag, five empty strings, the picture path, true name, salary code, education, work
    // experience and height.
    return localApiClient2.saveProfile(MyFutureActivity.userId, activity.sex, str10, str1, str2, str3, str4, activity.areaCode, str5, "", "", "", "", "", activity.picPath, str6, str7, str8, str9, str11);
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return saveProfile();
  }

  protected final void onPostExecute(Object paramObject)
  {
    JsonBean localJsonBean = (JsonBean)paramObject;
    // Only "0000" is success; "02" gets a fixed connection-error toast and any other code shows
    // the server's msg.
    if (localJsonBean.getErrorcode().equals("0000"))
    {
      MyFutureActivity.ageChanged = true;
      // The job mark picked in RegisterChooseJobsMarkActivity is stored only after a successful
      // save, and the flag is then cleared so it is not stored twice.
      if (RegisterChooseJobsMarkActivity.jobSelected)
      {
        SharedPreferences.Editor localEditor2 = activity.context.getSharedPreferences("user_jobmark", Context.MODE_PRIVATE).edit();
        localEditor2.putString("jobmarkid", MyFutureActivity.pendingText);
        localEditor2.commit();
        RegisterChooseJobsMarkActivity.jobSelected = false;
      }
      Toast.makeText(activity.context, "修改个人信息成功", Toast.LENGTH_SHORT).show();
      if (!activity.picPath.equals(""))
      {
        MyFutureActivity.sexChanged = true;
        SharedPreferences.Editor localEditor1 = activity.userPrefs.edit();
        activity.picPath = CommonCTQT.normalizePicPath(activity.picPath);
        
        Log.i("zhongshanqun", "savedpic:" + activity.picPath);
        localEditor1.commit();
      }
      activity.finish();
    }
    else if (localJsonBean.getErrorcode().equals("02"))
      Toast.makeText(activity.context, "修改个人信息失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
    else
      Toast.makeText(activity.context, localJsonBean.getMsg(), Toast.LENGTH_SHORT).show();
  }

  protected final void onPreExecute()
  {
  }
  final MyFutureActivity activity;
}
