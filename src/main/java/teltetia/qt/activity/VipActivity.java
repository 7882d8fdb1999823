/*
 * Opens an AppraisalDialog over an otherwise empty activity after taking an optional AppraisalBean
 * from the "appraisalBean" extra.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

import teltetia.qt.bean.AppraisalBean;

public class VipActivity extends Activity
{

  protected void onPause()
  {
    super.onPause();
  }

  protected void onResume()
  {
    super.onResume();
  }


  AppraisalBean appraisal;
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Log.v("update", "onCreate");
    Bundle bundle=this.getIntent().getExtras();
    // Without extras appraisal stays null, yet the dialog is still shown.
    if(bundle != null){
    	appraisal=(AppraisalBean)bundle.getSerializable("appraisalBean");
    }
    
    new AppraisalDialog(this,this).show();
    
  }

public static Map<Integer, Boolean> checkedStates;


}
