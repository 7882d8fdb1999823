/*
 * Date picker screen. The optional "date" extra, read as yyyy-MM-dd, seeds the DatePicker through
 * toCalendar; without it the picker starts at 1990-01-01. Date changes and confirm or cancel go to
 * listener classes. applyDate formats a picked date into the static selectedDate.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import teltetia.qt.R;

/**
 *	选择日期
 */
public class ChooseDateActivity extends Activity{
	DatePicker datePicker;
	int year;
	int month;
	int day;
	public static String selectedDate = "";
	int currentYear;
	public static boolean dateChosen = false;
	private Button confirmButton ;
	private Button cancelButton ;
	private String initialDate="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	MobclickAgent.onError(this);
    	this.setContentView(R.layout.set_date);
		
		Bundle bundle=this.getIntent().getExtras();
		
		if(bundle!=null){
			initialDate=bundle.getString("date");
		}
		
		datePicker=(DatePicker)findViewById(R.id.datePicker);
		confirmButton = (Button)findViewById(R.id.button_confirm);
		cancelButton = (Button)findViewById(R.id.button_cancel);

		currentYear = Calendar.getInstance().get(Calendar.YEAR);

		// Without an incoming date the picker falls back to January 1, 1990; months are 0-based,
		// so 0 is January.
		if(initialDate.length()>0){
			Calendar c=toCalendar(initialDate);
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		}else{
			year = 1990;
			month = 0;
			day = 1;
		}
		datePicker.init(year, month, day, new ChooseDateChangedListener(this));


		confirmButton.setOnClickListener(new ChooseDateConfirmClickListener(this));
		cancelButton.setOnClickListener(new ChooseDateFinishListener(this));
    }
	
	@Override
	protected void onPause() {
    	super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	//月份从0开始；月、日不足两位时补0，写成 yyyy-MM-dd
	static void applyDate(int year, int month, int day){
		// month < 9 means the 1-based month is below 10: month 8 gives "09" and month 9 gives
		// "10". So applyDate(1990, 0, 1) yields "1990-01-01".
		String monthText = String.valueOf(month + 1);
		String dayText = String.valueOf(day);
		String monthPart = month < 9 ? "0" + monthText : monthText;
		String dayPart = day < 10 ? "0" + dayText : dayText;
		selectedDate = String.valueOf(year) + "-" + monthPart + "-" + dayPart;
	}
	
	/**
	 * Starts from the current time and overwrites only year, month and day, so the time of day
	 * stays as at the call. Strings shorter than 10 characters return today unchanged. Once spaces
	 * are removed, fields are read at fixed positions 0-4, 5-7 and 8-10.
	 */
	static Calendar toCalendar(String date){
		 Calendar c= Calendar.getInstance();
		if(date.length()>=10){
			date=date.replace(" ", "");
			c.set(Calendar.YEAR, Integer.valueOf(date.substring(0, 4)));
			 if((Integer.valueOf(date.substring(5, 7))==1)){
				 //如果是 1月份
					c.set(Calendar.MONTH, 12);
					c.set(Calendar.YEAR, Integer.valueOf(date.substring(0, 4))-1);//月份  为1月份则 年份减1
			 }else{
				 //月份
					c.set(Calendar.MONTH, Integer.valueOf(date.substring(5, 7))-1);//减去一个月，因为有的处理日期是从0点开始的，例如 一月用0表示
			 }
			 //日
			c.set(Calendar.DAY_OF_MONTH,Integer.valueOf(date.substring(8, 10)));
			
		}
		return c;
		
	}
}
