/*
 * Shows and edits the profile of the user whose id is in the user_info preferences. onCreate binds
 * the views, shows a progress dialog and starts LoadLocalDataRunnable on a new thread;
 * showTownsman fills the views from a Townsman and dismissLoading closes the dialog. Picker
 * screens return their choices through public static flags and values, which onResume copies into
 * the views and then clears so each choice is applied once. A gallery or camera image goes through
 * startCrop to onActivityResult, which saves the crop as a JPEG, shows it and starts
 * PhotoUploadThread4 when CommonUtil reports a network. Static helpers take the activity as a
 * parameter and use its fields directly.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.Dialogs;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.DbHelper;
import teltetia.qt.view.MyImageView;

/*********************************************************
 * 包名：   teltetia.qt.activity
 ********************************************************/
public class MyFutureActivity extends Activity {

    /**
     * Static so the values outlive this instance and are shared with other screens; onResume
     * applies selectedCategoryIds only while categoryChanged is true, then sets categoryChanged,
     * hometownChanged and dataChanged back to false.
     */
    static public String selectedCategoryIds="";
    static public String pendingText="";
    static public boolean categoryChanged = false;
    static public boolean dataChanged = false;
    static public String pendingHometown = "";
    static public String pendingAddress = "";
    static public boolean hometownChanged = false;
    static public boolean picChanged = false;
    static public boolean ageChanged = false;
    static public boolean sexChanged = false;
    // the profile's owner, read from user_info in onCreate
    static public String userId = "";

    private ImageButton backButton;
    private TextView titleView;

    private LinearLayout tagLayout;        //一句话标签父布局
    private LinearLayout nicknameLayout;		//昵称父布局
    private LinearLayout companyLayout;	//公司父布局
    private LinearLayout birthdayLayout;	//出生日期父布局
    private LinearLayout trueNameLayout;	//真实姓名父布局

    private ImageView nameIcon;					//名称icon
    private ImageView heightIcon;				//身高icon
    private ImageView areaIcon;				    //工作地icon
    private ImageView salaryIcon;				//薪水icon

    TextView phoneView;		    //电话号码
    TextView sexView;				//性别
    TextView groupNameView;	//住宅社区
    TextView hometownView;		//家乡信息
    TextView liveAddressView;	//地址信息
    TextView categoryView;		//期望类别
    TextView birthdayView;		//出生日期TextView
    TextView salaryView;			//工资标准TextView
    TextView educationView;		//最高学历TextView
    TextView workExperienceView;//工作经历

    EditText tagEdit;			    //一句话EditText
    EditText nicknameEdit;		//自定义名称EditText
    EditText companyEdit;			//公司信息EditText
    EditText heightEdit;		    //身高EditText
    EditText trueNameEdit;		//真实姓名EditText
    private ScrollView scrollView;

    private String[] resourceOptions;//数据

    private Button saveButton;			//保存Button
    TextView picHintView;        //提示头像上传的TView

    Context context;


    /**
     * sex holds the code "1" or "0" that showTownsman last matched; salaryCode and areaCode are
     * set in onResume from the ChooseSalaryActivity and MyAreaActivity results.
     */
    String sex = "";//性别代号
    String salaryCode = "";//工资代号
    String areaCode = "";//所在地代号

    MyImageView avatarView;		//头像

    //加载进度对话框
    Dialog loadingDialog;
    String[] dateOptions;
    String[] areaOptions;


    //图片加载
    ImageLoader imageLoader;
    private String pendingPicPath = "";
    /**
     * Set by showTownsman only when the Townsman has a non-empty picture path, so an empty server
     * path keeps the earlier value.
     */
    String picPath = "";
    int uploadProgress = 0;
    int retryCount = 0;
    private int maxCount = 5;


    DbHelper serviceClient;
    SharedPreferences userPrefs;
    Townsman currentTownsman;

    //Version Pref
    SharedPreferences versionPrefs;

    private Handler handler = new Handler();
    /**
     * Typed as Handler so setUploadStatus can hand it Message objects; what each what code means
     * is decided in ProgressHandler.
     */
    Handler uiHandler = new ProgressHandler(this);


    /**
     * Name of the camera image under the external storage root; case 2 of onActivityResult crops
     * that file and case 3 deletes it.
     */
    String cameraFileName = "";
    String photoFileName = "phone.jpg";

    /**
     * Asks the system crop activity for a square crop (aspect 1:1) scaled to 200x200 pixels. With
     * return-data true the bitmap comes back in the result extras under the key data, and request
     * code 3 routes that result to case 3 of onActivityResult, which reads exactly that key.
     */
    private void startCrop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);

        // 调用系统的裁剪功能
        startActivityForResult(intent, 3);
    }

    // 以multipart/form-data方式上传头像文件，返回服务器的响应内容
    static String uploadImage(String username, File file) throws IOException {
        // A fresh random UUID per request serves as the multipart boundary; its string form is 36
        // characters, so every separator line is "--" followed by those 36 characters.
        String boundary = UUID.randomUUID().toString();
        StringBuilder result = new StringBuilder();
        // The head holds the whole username part but only the header lines of the file part; the
        // raw file bytes are written right after it, and endBytes closes the body.
        String head = "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"username\"\r\n\r\n"
                + username + "\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                + "Content-Type: image/pjpeg\r\n\r\n";
        byte[] headBytes = head.getBytes("UTF-8");
        // The closing delimiter is 4 + 36 + 4 = 44 bytes: CRLF and two dashes, the boundary, then
        // two dashes and CRLF.
        byte[] endBytes = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL("http://app-server.example:9191/qtsa//file/uploadImg.do")
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Must equal the bytes actually written, which are head, file and tail in that order; for
        // example a 300-byte head, a 20000-byte file and the 44-byte tail give 20344.
        connection.setRequestProperty("Content-Length", String.valueOf(headBytes.length + file.length() + endBytes.length));
        connection.setRequestProperty("HOST", "app-server.example");
        connection.setDoOutput(true);
        OutputStream out = null;
        InputStream fileIn = null;
        try {
            out = connection.getOutputStream();
            fileIn = new FileInputStream(file);
            out.write(headBytes);
            byte[] buffer = new byte[1024];
            int read;
            // Copies the file in chunks of up to 1024 bytes; read returns -1 at end of file, and
            // only the count actually read is written each time.
            while ((read = fileIn.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.write(endBytes);
            // Reading the response code completes the request; any status other than 200 leaves
            // result empty, so the caller gets an empty string rather than an exception.
            if (connection.getResponseCode() == 200) {
                InputStream in = connection.getInputStream();
                int ch;
                while ((ch = in.read()) != -1) {
                    result.append((char) ch);
                }
            }
        } finally {
            // The nested finally makes disconnect run even when closing either stream throws.
            try {
                if (fileIn != null) {
                    fileIn.close();
                }
                if (out != null) {
                    out.close();
                }
            } finally {
                connection.disconnect();
            }
        }
        Log.e("uploadFile", "result:" + result.toString());
        return result.toString();
    }

    /**
     * Builds a new Message carrying only the what code and queues it on uiHandler, so the handling
     * runs on that handler's thread rather than the caller's.
     */
    static void setUploadStatus(MyFutureActivity activity, int what) {
        Message message = new Message();
        message.what = what;
        activity.uiHandler.sendMessage(message);
    }

    // 将用户资料显示到界面上
    static void showTownsman(MyFutureActivity activity, Townsman townsman) {
        // A null user id makes the whole method a no-op and leaves every view as it was.
        if (townsman.getUserId() != null) {
            activity.phoneView.setText(townsman.getPhone());
            activity.groupNameView.setText(townsman.getGroupName());
            activity.hometownView.setText(townsman.getHometown());
            // Only "1" and "0" are recognised; any other code leaves sexView and sex as they
            // were.
            if (townsman.getSex().equals("1")) {
                activity.sexView.setText("\u7537");
                activity.sex = "1";
            } else if (townsman.getSex().equals("0")) {
                activity.sexView.setText("\u5973");
                activity.sex = "0";
            }
            activity.birthdayView.setText(townsman.getBirthday());
            activity.liveAddressView.setText(townsman.getLiveAddress());
            activity.categoryView.setText(townsman.getCategoryids());
            activity.heightEdit.setText(townsman.getUserHeight());
            activity.tagEdit.setText(townsman.getUserTag());
            activity.nicknameEdit.setText(townsman.getNickname());
            activity.companyEdit.setText(townsman.getCompany());
            activity.trueNameEdit.setText(townsman.getTruename());
            activity.salaryView.setText(townsman.getExpSalary());
            String higEducation = townsman.getHigEducation();
            //硕士、博士统一显示为本科及以上
            String education = "\u7855\u58eb".equals(higEducation) || "\u535a\u58eb".equals(higEducation)
                    ? "\u672c\u79d1\u53ca\u4ee5\u4e0a" : higEducation;
            // Any value other than the two mapped ones, null included, is shown unchanged.
            activity.educationView.setText(education);
            activity.workExperienceView.setText(townsman.getWorkExperience());
            activity.avatarView.setTag(townsman.getPicPath());
            // The hint text and colour change only for a non-empty path; an empty path keeps the
            // hint from the layout.
            if (!townsman.getPicPath().equals("")) {
                activity.picHintView.setText("\u70b9\u51fb\u5934\u50cf\u8fdb\u884c\u4fee\u6539");
                activity.picHintView.setTextColor(activity.getResources().getColor(R.color.future_pic_hint));
                activity.picPath = townsman.getPicPath();
                Log.i("zhongshanqun", "myfuturepic:" + activity.picPath);
            }
            // loadDrawable receives the path, the avatar view and an AvatarLoadCallback3; a
            // non-null return is shown at once, while a null one falls back to a default picture
            // chosen by sex.
            Drawable drawable = activity.imageLoader.loadDrawable(townsman.getPicPath(), null, activity.avatarView, 0,
                    new AvatarLoadCallback3(activity));
            if (drawable == null) {
                //无头像时按性别显示默认头像
                if (townsman.getSex().equals("0")) {
                    // Code "0" picks default_female_avatar; "1" and every other code pick
                    // default_male_avatar.
                    activity.avatarView.setBackgroundResource(R.drawable.default_female_avatar);
                } else {
                    activity.avatarView.setBackgroundResource(R.drawable.default_male_avatar);
                }
            } else {
                activity.avatarView.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so it can be called
     * more than once.
     */
    static void dismissLoading(MyFutureActivity activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    // 隐藏当前获得焦点的输入框的软键盘
    static void closeInputPanel(MyFutureActivity activity) {
        // Checks the five edits in a fixed order and handles only the first one that has focus,
        // clearing its focus before hiding its keyboard; with none focused nothing happens.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.companyEdit.hasFocus()) {
            activity.companyEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.companyEdit.getWindowToken(), 0);
        } else if (activity.nicknameEdit.hasFocus()) {
            activity.nicknameEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.nicknameEdit.getWindowToken(), 0);
        } else if (activity.tagEdit.hasFocus()) {
            activity.tagEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.tagEdit.getWindowToken(), 0);
        } else if (activity.trueNameEdit.hasFocus()) {
            activity.trueNameEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.trueNameEdit.getWindowToken(), 0);
        } else if (activity.heightEdit.hasFocus()) {
            activity.heightEdit.clearFocus();
            imm.hideSoftInputFromWindow(activity.heightEdit.getWindowToken(), 0);
        }
    }

    static void resetFields(MyFutureActivity activity) {
        // Offers the two avatar sources: the negative button goes to PickPhotoDialogListener and
        // the positive one to TakePhotoDialogListener.
        new AlertDialog.Builder(activity).setTitle("\u8bbe\u7f6e\u5934\u50cf...")
                .setNegativeButton("\u672c\u5730\u56fe\u7247", new PickPhotoDialogListener(activity))
                .setPositiveButton("\u62cd\u7167", new TakePhotoDialogListener(activity)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 returns a picked image, 2 a camera shot and 3 the crop that startCrop
        // asked for; codes 1 and 2 both lead back into startCrop.
        switch (requestCode) {
            case 1:// 如果是直接从相册获取
                // Only a non-null intent is checked here, not resultCode; a pick that returns no
                // data does nothing.
                if(data!=null){
                    Uri uri = data.getData();
                    startCrop(uri);
                }
                break;
            case 2://如果是调用相机拍照
                File temp = new File(Environment.getExternalStorageDirectory()
                        + "/"+cameraFileName);
                // The temp file object is built either way, but the crop starts only on RESULT_OK.
                if (resultCode == RESULT_OK) {
                    startCrop(Uri.fromFile(temp));
                }
                break;
            case 3: // 取得裁剪后的图片
                if (data != null) {
                    try {
                        Bundle bundle = data.getExtras();
                        // The bitmap comes back under data because startCrop set return-data;
                        // without it nothing is saved, uploaded or shown.
                        if (bundle != null && bundle.getParcelable("data") != null) {
                            Bitmap output = bundle.getParcelable("data");

                            // Fixed path, so each crop overwrites the previous file: createNewFile
                            // returns false when the file exists, and the FileOutputStream then
                            // truncates it.
                            File f = new File("/sdcard/DCIM/" + "photo"
                                    + ".jpeg");

                            f.createNewFile();
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(f);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                // The rethrown exception lands in the outer IOException catch,
                                // which only logs it, so neither the upload nor the avatar change
                                // happens.
                                throw e;
                            }
                            // 将图片以JPEG格式输出到outputstream中，压缩质量为60
                            output.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                            // 将输出流关闭，结束存储
                            try {
                                // Failures to flush or close are only logged; the upload and the
                                // avatar update still go ahead.
                                fos.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            BitmapDrawable drawable = new BitmapDrawable(output);

                            // The upload thread starts only when CommonUtil reports a connection;
                            // the avatar shows the new crop either way.
                            if(CommonUtil.isNetworkConnected(context)){ //若网络可用
                                Thread uploadThread = new PhotoUploadThread4(this);
                                uploadThread.start();
                            } else {
                                CommonUtil.showNoNetworkToast(context);
                            }



                            avatarView.setBackgroundDrawable(drawable);
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                // Runs after every crop result, gallery ones included, and removes the camera file
                // if one with that name exists.
                File f = new File(Environment.getExternalStorageDirectory()
                        + "/"+cameraFileName);
                if(f.exists()){
                    f.delete();
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_future_data);


        context = this;
        serviceClient = AreaDataSource.getDbHelper(context);

        //从资源中取出选项数据
        resourceOptions = getResources().getStringArray(R.array.my_future_resource);

        imageLoader = new ImageLoader();

        // userId falls back to an empty string when user_info has no userId entry; being static,
        // the value read here is visible to other screens.
        userPrefs = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = userPrefs.getString("userId", "");

        versionPrefs = this.getSharedPreferences("version", Context.MODE_PRIVATE);


        LoadAreasTask task = new LoadAreasTask(this);
        task.execute();

        saveButton = (Button)findViewById(R.id.save_data);
        backButton = (ImageButton)findViewById(R.id.return_button);
        saveButton.setText(context.getString(R.string.my_future_save));


        avatarView = (MyImageView)findViewById(R.id.first_icon);

        nameIcon = (ImageView)findViewById(R.id.name_icon);
        heightIcon = (ImageView)findViewById(R.id.height_icon);
        areaIcon = (ImageView)findViewById(R.id.address_icon);
        salaryIcon = (ImageView)findViewById(R.id.salary_icon);

        phoneView = (TextView)findViewById(R.id.phone_number);

        sexView = (TextView)findViewById(R.id.future_sex_view);

        groupNameView = (TextView)findViewById(R.id.neighborhood_text);

        hometownView = (TextView)findViewById(R.id.hometown_info_text);
        liveAddressView = (TextView)findViewById(R.id.now_lives_text);
        categoryView = (TextView)findViewById(R.id.hope_to_do_text);

        birthdayView = (TextView)findViewById(R.id.birthday_text);
        salaryView = (TextView)findViewById(R.id.salary_text);
        educationView = (TextView)findViewById(R.id.highest_edu_text);
        workExperienceView = (TextView)findViewById(R.id.work_experience_text);

        tagEdit = (EditText)findViewById(R.id.tags_input);

        nicknameEdit = (EditText)findViewById(R.id.nickname_input);

        companyEdit = (EditText)findViewById(R.id.company_input);

        heightEdit = (EditText)findViewById(R.id.height_text);
        // Every text change in the height field goes through NumberInputWatcher.
        heightEdit.addTextChangedListener(new NumberInputWatcher(this));

        trueNameEdit = (EditText)findViewById(R.id.use_true_name_edit);

        tagLayout = (LinearLayout)findViewById(R.id.tag_layout);
        nicknameLayout = (LinearLayout)findViewById(R.id.nick_name_layout);

        companyLayout = (LinearLayout)findViewById(R.id.company_name_vertical);
        birthdayLayout =  (LinearLayout)findViewById(R.id.birthday_layout);
        trueNameLayout = (LinearLayout)findViewById(R.id.true_name_layout);

        picHintView = (TextView)findViewById(R.id.hint_pic_text);

        scrollView = (ScrollView)findViewById(R.id.scroll_view);

        titleView = (TextView)this.findViewById(R.id.head_title_text);

        titleView.setText(context.getString(R.string.tt_my_future_data));

        //加载进度对话框
        if (loadingDialog == null) {
            // Shown before the loader thread starts, so the thread can close it through
            // dismissLoading.
            loadingDialog = Dialogs.showProgressDialog(this, "loading...");
        }


        new Thread(new LoadLocalDataRunnable(this)).start();
        //设置监听器
        saveButton.setOnClickListener(new NicknameClickListener(this));

        // Each picker-opening view gets its own listener; avatar taps go to ResetClickListener,
        // and the save button above uses NicknameClickListener.
        avatarView.setOnClickListener(new ResetClickListener(this));
        sexView.setOnClickListener(new GenderClickListener(this));
        liveAddressView.setOnClickListener(new MyFutureAreaClickListener(this));
        categoryView.setOnClickListener(new MyFutureJobsMarkClickListener(this));
        salaryView.setOnClickListener(new SalaryClickListener(this));
        scrollView.setOnTouchListener(new MoveTouchListener(this));
        backButton.setOnClickListener(new CloseClickListener5(this));

        educationView.setOnClickListener(new EducationClickListener(this));
        workExperienceView.setOnClickListener(new WorkAgeClickListener(this));
        birthdayView.setOnClickListener(new DateClickListener(this));

    }

    /**
     * Before another picker opens, the keyboard of the field being edited goes down.
     */
    void prepareToChoose() {
        // Delegates to closeInputPanel, which acts on at most one focused field.
        closeInputPanel(this);
    }

    /**
     *onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A hometown is shown only when flagged and non-empty; in every other case both pending
        // location strings are blanked.
        if(hometownChanged&&pendingHometown.length()>0) {
            hometownView.setText(pendingHometown);
        } else {
            pendingAddress = "";
            pendingHometown = "";
        }

        // The category text is shown exactly as selectedCategoryIds holds it.
        if(categoryChanged ) {
            categoryView.setText(selectedCategoryIds);
        }

        //选择生日返回
        if(ChooseDateActivity.dateChosen) {
            birthdayView.setText(ChooseDateActivity.selectedDate);
        }

        //最高学历返回
        if(ChooseHighActivity.educationChosen) {
            educationView.setText(ChooseHighActivity.selectedEducation);
        }

        //工作经历返回
        if(ChooseWorkAgeActivity.workAgeChosen) {
            workExperienceView.setText(ChooseWorkAgeActivity.selectedWorkAge);
        }

        //工资标准返回
        if(ChooseSalaryActivity.salaryChosen) {
            salaryView.setText(ChooseSalaryActivity.selectedSalary);
            // salaryCode takes the same text that is displayed, not a separate code.
            salaryCode = ChooseSalaryActivity.selectedSalary;
        }


        //选择地址返回
        if(MyAreaActivity.hasLocation){
            liveAddressView.setText(MyAreaActivity.selectedArea);
            // areaCode takes MyAreaActivity.selectedAreaCode while the view shows the selectedArea
            // label.
            areaCode = MyAreaActivity.selectedAreaCode;
        }

        // Every flag read above is cleared so a later resume without a new pick leaves the views
        // alone; of the picked values only selectedSalary and selectedArea are blanked here, and
        // the others stay in their static fields.
        ChooseSalaryActivity.salaryChosen = false;
        ChooseSalaryActivity.selectedSalary = "";

        ChooseDateActivity.dateChosen = false;

        ChooseHighActivity.educationChosen = false;
        ChooseWorkAgeActivity.workAgeChosen = false;
        MyAreaActivity.hasLocation = false;
        MyAreaActivity.selectedArea = "";

        dataChanged = false;

        categoryChanged = false;
        hometownChanged = false;
    }

}
