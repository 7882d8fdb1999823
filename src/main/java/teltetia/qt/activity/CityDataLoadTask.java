/*
 * Loads the full city data set through ApiClient2 off the UI thread. On success it records in
 * preferences that loading is done and opens ChooseCityActivity; on failure it only shows a toast.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.net.ApiClient2;

final class CityDataLoadTask extends AsyncTask
{

    // 变量声明
    final CityListActivity activity;

    CityDataLoadTask(CityListActivity citylistactivity)
    {
        super();
        activity = citylistactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        apiclient2.loadCityData();
        // The result is the Boolean from isCityDataLoaded, not anything returned by loadCityData,
        // and onPostExecute unboxes it.
        return apiclient2.isCityDataLoaded();
    }

    protected final void onPostExecute(Object obj)
    {
        if (((Boolean) obj).booleanValue())
        {
            Toast.makeText(activity.context, "\u52A0\u8F7D\u6570\u636E\u6210\u529F", Toast.LENGTH_SHORT).show();
            android.content.SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("loading", "1");
            // commit writes the "loading" flag synchronously, before the next screen starts.
            editor.commit();
            Intent intent = new Intent(activity.context, ChooseCityActivity.class);
            intent.putExtra("register", "");
            activity.startActivity(intent);
        }
        else
        {
            Toast.makeText(activity.context, "\u52A0\u8F7D\u6570\u636E\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
    }

    protected final void onPreExecute()
    {
    }
}
