/*
 * A form for creating or editing a delivery address; an "address" extra switches it to edit mode,
 * fills in the fields and shows the delete button. Saving, deleting, choosing the area and
 * confirming an exit are handled by listeners and dialogs that receive this activity. The back key
 * closes the form at once when there is nothing to keep and asks for confirmation otherwise. The
 * static fields pass state between screens: WCAddressListActivity.onResume reads and clears
 * isAddressSaved, and onResume here applies a picked area when isAreaResultPending is set.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.bean.WCaddress;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

public class WCAddAddressActivity extends Activity
{
  LoadingDialog loadingDialog;
  EditText shipPersonInput;
  EditText contactInput;
  EditText addressInput;
  EditText postalInput;
  CheckBox defaultCheckBox;
  Context context;
  private ImageButton backButton; 
  TextView areaView;
  private Button saveButton;
  private TextView titleView;
  private Button deleteButton;

  String defaultFlag = "0";
  WCaddress address = null;

  /**
   * Read and reset by WCAddressListActivity in onResume to decide whether to reload its list.
   */
  public static boolean isAddressSaved = false;
  private LinearLayout deleteLayout;
  private boolean isEditing = false;
  public static boolean isAreaPicked = false;
  public static String pickedArea = "";
  public static String areaId = "";

  /**
   * When true on resume, pickedArea is copied into the area field and all picking state is reset.
   */
  public static boolean isAreaResultPending = false;

  /**
   * Needs address to be non-null. Each trimmed input is compared with the stored field, and a null
   * stored value counts as changed because equals(null) is false. The default checkbox is not
   * compared, so toggling only that box reports no change.
   */
  final boolean hasChanges()
  {
    return (!this.shipPersonInput.getText().toString().trim()
      .equals(this.address.getShipPerson())) || 
      (!this.contactInput.getText().toString().trim().equals(this.address
      .getContactNum())) || 
      (!this.addressInput.getText().toString().trim().equals(this.address
      .getAddress())) || 
      (!this.postalInput.getText().toString().trim().equals(this.address
      .getPostalcode())) || 
      (!this.areaView.getText().toString().trim().equals(this.address
      .getAreaName()));
  }

  // Clears focus from the focused input field and hides the soft keyboard
  static void hideSoftInput(WCAddAddressActivity activity)
  {
    // Only the first focused input of the four is handled; if focus is anywhere else, such as on
    // the area text, nothing is cleared or hidden.
    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (activity.shipPersonInput.hasFocus()) {
      activity.shipPersonInput.clearFocus();
      inputManager.hideSoftInputFromWindow(activity.shipPersonInput.getWindowToken(), 0);
    } else if (activity.contactInput.hasFocus()) {
      activity.contactInput.clearFocus();
      inputManager.hideSoftInputFromWindow(activity.contactInput.getWindowToken(), 0);
    } else if (activity.addressInput.hasFocus()) {
      activity.addressInput.clearFocus();
      inputManager.hideSoftInputFromWindow(activity.addressInput.getWindowToken(), 0);
    } else if (activity.postalInput.hasFocus()) {
      activity.postalInput.clearFocus();
      inputManager.hideSoftInputFromWindow(activity.postalInput.getWindowToken(), 0);
    }
  }

  final void hideKeyBoard()
  {
    hideSoftInput(this);
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);  
    MobclickAgent.onError(this);
    
    setContentView(R.layout.wcaddeaddresslayout);
    this.context = this;
    Bundle bundle=this.getIntent().getExtras();
    if(bundle != null){
    	address=(WCaddress)bundle.getSerializable("address");
    }
    
    titleView=(TextView) findViewById(R.id.title);
    titleView.setText("收货地址新增"); 
    backButton=(ImageButton) findViewById(R.id.back);
  
    this.deleteButton=(Button) findViewById(R.id.btn_pub);
    this.deleteButton.setText("删除");
    this.shipPersonInput=(EditText) findViewById(R.id.txt_consignee);
    this.contactInput=(EditText) findViewById(R.id.consignee_phone);
    this.addressInput=(EditText) findViewById(R.id.txt_address);
    this.postalInput=(EditText) findViewById(R.id.txt_youbian);
    this.areaView=(TextView) findViewById(R.id.txt_cityname);
    this.deleteLayout=(LinearLayout)findViewById(R.id.btn_delete);
    this.defaultCheckBox=(CheckBox) findViewById(R.id.btn_default);
    
    backButton.setOnClickListener(new AddressExitClickListener(this));
    this.saveButton=(Button)findViewById(R.id.btn_save);
       
    if(address!=null){
    	this.isEditing=true;
    	this.deleteButton.setVisibility(View.VISIBLE);
    	
    	// Only the exact string "1" checks the box; null or any other value leaves it unchecked.
    	if("1".equals(address.getSetDefault())){
    		this.defaultCheckBox.setChecked(true);
    	}else{
    		this.defaultCheckBox.setChecked(false);
    	}
    	this.shipPersonInput.setText(address.getShipPerson());
    	this.contactInput.setText(address.getContactNum());
    	this.addressInput.setText(address.getAddress());
    	this.postalInput.setText(address.getPostalcode());
    	this.areaView.setText(address.getAreaName());
    	// Writes the static areaId, so the value is shared by all instances and outlives this
    	// activity.
    	this.areaId=address.getAreaId();
    	this.titleView.setText("收货地址修改"); 
    	
    }else{
    	// INVISIBLE keeps the button's space in the layout while hiding it for a new address.
    	this.deleteButton.setVisibility(View.INVISIBLE);
    	this.titleView.setText("收货地址新增"); 
    }
    
    this.areaView.setOnClickListener(new ChooseAreaClickListener(this));
    this.deleteButton.setOnClickListener(new DeleteAddressClickListener(this));
    this.saveButton.setOnClickListener(new SaveAddressClickListener(this));      
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Closes at once when editing with no changes, or when all four text inputs are blank,
    // whatever the area shows. For example, a new address with only an area picked closes without
    // asking. Otherwise the confirm dialog is shown and the key is consumed so the screen stays
    // open.
    if (paramInt == KeyEvent.KEYCODE_BACK)
      if (((this.address != null) && (!hasChanges())) || ((this.shipPersonInput
        .getText().toString().trim().equals("")) && 
        (this.contactInput.getText().toString().trim().equals("")) && 
        (this.addressInput.getText().toString().trim().equals("")) && 
        (this.postalInput.getText().toString().trim().equals("")))) {
        finish();
      }else{
    	  new ExitConfirmDialog(this,context).show();
    	  // keep the activity open while the confirmation dialog is shown
    	  return true;
      }
    // Non-back keys reach the default handling here, and so does back after finish() has been
    // called.
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();  
    // Any loading dialog left from an earlier step is dismissed when the screen returns.
    CommonCTQT.dismissQuietly(loadingDialog);
    MobclickAgent.onResume(this);
    
    if (isAreaResultPending)
    {
      this.areaView.setText(pickedArea);
      // Clearing these fields keeps a later resume from applying the same area again.
      pickedArea = "";
      isAreaPicked = false;
      isAreaResultPending = false;
    }
  }
}
