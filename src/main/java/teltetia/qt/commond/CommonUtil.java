/*
 * Static helpers shared by the app's screens: reading and writing the "user_info" and
 * "user_autoRegister" preference files, checking phone and postcode strings, sending SMS and
 * logging it in the system sent box, starting dial, SMS and browser intents, checking the network,
 * and loading images and adjusting list and text display. Some helpers build on each other:
 * buildTimestampName asks isAutoRegister whether to hash its argument with md5Hex, getHometown
 * maps getGroupId through AreaGroupTable, and checkLogin acts on getUserId's "0" default. The
 * class extends Activity, but every member is static and works on a Context supplied by the
 * caller.
 */
package teltetia.qt.commond;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import teltetia.qt.R;
import teltetia.qt.activity.WelcomeActivity;
import teltetia.qt.net.ApiClient2;

public class CommonUtil extends Activity {

    /**
     * 获取可用的sd卡存储空间
     */
    public static int getAvailableStorageMb() {
        // Free space is block size times available blocks, divided by 1024 twice. For example,
        // 4096-byte blocks × 262144 free blocks = 1073741824 bytes, which gives 1024; the int cast
        // drops any fraction.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (int) (blockSize * availableBlocks / 1024.0 / 1024.0);
    }

    /**
     * 以当前时间戳为前缀生成名称；非自动注册时参数先做MD5
     */
    public static String buildTimestampName(String contactImsi, Context context) {
        // An empty argument returns only the millisecond timestamp. Otherwise the argument is
        // appended, raw when auto-registered and as md5Hex's uppercase hash when not. The empty
        // check must come first because md5Hex throws on empty input, and a null argument throws
        // NullPointerException here.
        if (contactImsi.equals("")) {
            return String.valueOf(System.currentTimeMillis());
        }
        String filename;
        if (isAutoRegister(context)) {
            filename = String.valueOf(System.currentTimeMillis()) + contactImsi;
        } else {
            filename = String.valueOf(System.currentTimeMillis()) + md5Hex(contactImsi);
        }
        return filename;
    }

    public static void playViewAnimation(Context context, View view) {
        // The shake animation is loaded again on each call and replaces any animation already
        // running on the view.
        Animation shaker = AnimationUtils.loadAnimation(context, R.anim.shake);
        view.startAnimation(shaker);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly. The
        // window token comes from the given field, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void openSmsCompose(Context context, String smsBody) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("sms_body", smsBody);
        // NEW_TASK lets a non-Activity Context start the composer. The body is only prefilled
        // through the sms_body extra, and the user still sends the message.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 发送消息同时将发送的消息存于系统数据库中
     */
    public static boolean sendSms(Context context, String sms, String phoneNumber) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            // Every part shares this sent-status PendingIntent built around an empty Intent, and
            // no delivery intent is requested.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
            // From 70 characters up, the single-part limit for UCS-2 text such as Chinese,
            // divideMessage splits the text, and each part goes out through its own
            // sendTextMessage call.
            if (sms.length() >= 70) {
                ArrayList<String> msgs = smsManager.divideMessage(sms);
                for (String msg : msgs) {
                    smsManager.sendTextMessage(phoneNumber, null, msg, pendingIntent, null);
                }
            } else {
                smsManager.sendTextMessage(phoneNumber, null, sms, pendingIntent, null);
            }
            // Reached only if every send call returned without throwing. Any exception, here or in
            // saving, is swallowed, and the caller gets false.
            saveSentSms(phoneNumber, sms, context);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setAutoRegister(Context context, boolean autoRegister) {
        // The flag is stored as the string "1" or "0", and isAutoRegister treats only "1" as true.
        // commit writes synchronously, so a following read sees the new value.
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        if (autoRegister) {
            prefsEditor.putString("autoRegister", "1");
        } else {
            prefsEditor.putString("autoRegister", "0");
        }
        prefsEditor.commit();
    }

    /**
     * 
    动态设置listview的高度
    * @param listView
    */
    public static void setListViewHeightByChildren(ListView listView) {

        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // A list without an adapter is left at its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is built without a recycled view and measured with spec 0, which is
            // UNSPECIFIED in both dimensions, so it reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            // 测量子项View的宽高
            listItem.measure(0, 0);
            // 获取子项View高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Dividers sit only between rows, hence count − 1. For example, 3 rows of 50 px with 2 px
        // dividers give 150 + 4 = 154, and Math.max keeps an empty list at height 0.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);

    }

    public static void setHighlightedText(TextView tv, String s1, String s2, String s3) {

        // Only s2 is styled: both spans run from the end of s1 to the start of s3. For example, s1
        // "a", s2 "12" and s3 "b" make "a12b", with indices 1 to 3 red and bold.
        String tx = s1 + s2 + s3;

        SpannableString msp = new SpannableString(tx);

        msp.setSpan(new ForegroundColorSpan(Color.RED),

        s1.length(), tx.length() - s3.length(),

        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),

        s1.length(), tx.length() - s3.length(),

        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(msp);

    }

    public static void saveSentSms(String phoneNumber, String message, Context c) {
        ContentValues values = new ContentValues();
        // The row goes into the system SMS provider's sent box with all values as strings. read
        // "1" marks it read, and status "-1" is the provider's no-status value.
        values.put("address", phoneNumber);
        values.put("person", "");
        values.put("protocol", "0");
        values.put("read", "1");
        values.put("status", "-1");
        values.put("body", message);
        c.getContentResolver().insert(Uri.parse("content://sms/sent"), values);
    }

    public static boolean isTimeout(long start, long timeout) {

        // Returns true once at least timeout ms have passed since start, both measured by
        // currentTimeMillis. For example, start 1000 and timeout 500 count as expired from 1500
        // on.
        if ((System.currentTimeMillis() - start) >= timeout) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // The first network in CONNECTED state returns true. A missing manager or network list
            // counts as offline.
            NetworkInfo[] ni = cm.getAllNetworkInfo();
            if (ni != null) {
                for (int i = 0; i < ni.length; i++) {
                    if (ni[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /************************************************************ 
     * 验证手机格式 *
     * ***********************************************************
     */
    public static boolean isValidMobile(String mobiles) {
        // Needs exactly 11 characters: a leading 1, a second character from [3458], then nine
        // digits, as in "13812345678".
        if (mobiles.length() != 11) {
            return false;
        }
        String telRegex = "^1[3458][0-9]{9}";

        // find() with a leading ^ works as a full match here because the pattern matches exactly
        // 11 characters and the length is already fixed at 11.
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        return m.find();
    }

    public static void vibrateDevice(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The duration is in milliseconds.
        v.vibrate(100);
    }

    public static void dialPhone(Context context, String phone) {
        Intent it = new Intent();
        // ACTION_CALL places the call at once instead of opening the dialer, and it needs the
        // CALL_PHONE permission. The number goes into the tel: URI exactly as given.
        it.setAction(Intent.ACTION_CALL);
        it.setData(Uri.parse("tel:" + phone));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static boolean isSpecialBuild() {
        return "E0000".equals("L0200");
    }

    /**
     * 验证邮政编码
     * 
     * @param postcode
     * @return 验证成功返回true，验证失败返回false
     */
    public static boolean isPostcode(String postcode) {
        // Only six-character input is checked. With 6 - 1 the format gives "^[1-9][0-9]{0,5}$", so
        // the first character must be 1-9.
        if (postcode.length() == 6) {
            String regex = "^[1-9][0-9]{0,%d}$";
            int formatNum = 6 - 1;
            regex = String.format(regex, formatNum);
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(postcode);
            // With the length fixed at 6 and the first character 1-9, the other five must all be
            // digits. For example, "100000" passes and "012345" fails.
            return m.find();
        } else {
            return false;
        }

    }

    public static String generateRandomId() {
        // Returns a random number from 100000 to 999999 followed by the zero-padded hour and
        // minute. For example, 523817 at 09:05 gives "5238170905", ten characters.
        Calendar c = Calendar.getInstance();
        String hourStr = "";
        String minuteStr = "";
        if (c.get(Calendar.HOUR_OF_DAY) < 10) {
            hourStr = "0" + c.get(Calendar.HOUR_OF_DAY);
        } else {
            hourStr = "" + c.get(Calendar.HOUR_OF_DAY);
        }
        c.get(Calendar.HOUR_OF_DAY);
        if (c.get(Calendar.MINUTE) < 10) {
            minuteStr = "0" + c.get(Calendar.MINUTE);
        } else {
            minuteStr = "" + c.get(Calendar.MINUTE);
        }
        c.get(Calendar.MINUTE);
        return (int) (Math.random() * 900000 + 100000) + hourStr + minuteStr;
    }

    public static String md5Hex(String str) {
        // Null or empty input throws IllegalArgumentException, so callers such as
        // buildTimestampName screen out the empty case first.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            md.update(str.getBytes());
            byte[] hash = md.digest();
            // Each digest byte becomes two hex digits, with a leading zero below 0x10 (byte 0x0a
            // gives "0A"), giving 32 uppercase characters. If MD5 is unavailable, the result is
            // empty.
            for (int i = 0; i < hash.length; i++) {
                if ((0xff & hash[i]) < 0x10) {
                    hexString.append("0" + Integer.toHexString((0xFF & hash[i])));
                } else {
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString.toString().toUpperCase();
    }

    public static void showNetworkError(Context context) {
        // Both listeners are built on the same context. The cast to Activity means a non-Activity
        // context throws ClassCastException.
        OpenSettingsClickListener positiveListener = new OpenSettingsClickListener(context);

        ExitAppClickListener negativeListener = new ExitAppClickListener(context);

        Dialogs.showFourButtonDialog((Activity) context, "没有可用的网络", "是否对网络进行设置?", "是", positiveListener, "否",
                negativeListener);
    }

    public static void setAutoPassword(Context context, String autoPassword) {
        // The password goes into its own "user_autoRegister" file, separate from "user_info", and
        // getAutoPassword reads it back with "" as the default.
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_autoRegister", Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = preferences_newuser.edit();
        prefsEditor.putString("autoPassword", autoPassword);
        prefsEditor.commit();
    }

    public static int getDefaultIconResId() {
        return R.drawable.default_pic;
    }

    public static void reportSimInfo(Context context) {
        // The SIM values are read on every call but are only sent to ApiClient2.logoutSim when
        // WelcomeActivity.autoLoggedIn is set. The flag is then cleared either way, and the
        // context is finished, so it must be an Activity.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = tm.getLine1Number();
        String simSerial = tm.getSimSerialNumber();
        String simImsi = tm.getSubscriberId();
        if (WelcomeActivity.autoLoggedIn) {
            ApiClient2 apiClient2 = new ApiClient2(context);
            apiClient2.logoutSim(phoneNumber, simSerial, simImsi);
        }
        WelcomeActivity.autoLoggedIn = false;
        ((Activity) context).finish();
    }

    public static String getGroupName(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Prefers the "groupName" key, then the lower-case "groupname" key, then "老乡群". The inner
        // lookup runs on every call.
        String groupName = preferences_newuser.getString("groupName",
                preferences_newuser.getString("groupname", "老乡群"));
        Log.i("zhongshanqun", "groupName: " + groupName);
        return groupName;
    }

    public static String getPicPath(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The default is the sex value ("1" when unset), which is also used when the stored path
        // is blank after trimming. Either way the result passes through
        // CommonCTQT.normalizePicPath.
        String defValue = getSex(context);
        String picPath = preferences_newuser.getString("picPath", defValue);
        if (TextUtils.isEmpty(picPath.trim()))
            picPath = defValue;
        return CommonCTQT.normalizePicPath(picPath);
    }

    public static String getSex(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // An unset sex reads as "1", and getPicPath also uses this value as its default path.
        return preferences_newuser.getString("sex", "1");
    }

    public static String getPhone(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return preferences_newuser.getString("phone", "");
    }

    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static String[] splitPhoneNumbers(String phonelink) {
        Log.i("zhongshanqun", "phonelink: " + phonelink);
        // Splits on commas and removes every hyphen, so "12-34,5-6" gives ["1234", "56"]. Trailing
        // empty pieces are dropped, and empty input gives one empty string.
        String[] phonelinkarray = phonelink.split(",");
        // 要去掉“-”
        for (int i = 0; i < phonelinkarray.length; i++) {
            phonelinkarray[i] = phonelinkarray[i].replaceAll("-", "");
        }
        Log.i("zhongshanqun", "phonelinkarray: " + Arrays.toString(phonelinkarray));
        return phonelinkarray;
    }

    @SuppressWarnings("deprecation")
    public static Drawable loadDrawableFromPath(String path) {
        // Returns null when the file is missing or when decoding throws anything, including
        // OutOfMemoryError.
        try {
            File f = new File(path);
            if (f.exists()) {
                Bitmap bit = BitmapFactory.decodeFile(path);
                Drawable drawable = new BitmapDrawable(bit);
                return drawable;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public static void setLxqOrder(Context context, String lxqOrder) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Stored under "lxqOrder" in "user_info", and getLxqOrder reads it back with "" as the
        // default.
        preferences_newuser.edit().putString("lxqOrder", lxqOrder).commit();
    }

    public static boolean isAutoRegister(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Only "1" counts as true, so an unset flag ("") or "0" both mean not auto-registered.
        String autoRegisterFlag = preferences_newuser.getString("autoRegister", "");
        return "1".equals(autoRegisterFlag);
    }

    @SuppressWarnings("deprecation")
    public static Drawable loadSampledDrawable(String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                // An inSampleSize of 1 decodes at full size. Exceptions return null directly,
                // while other Throwables such as OutOfMemoryError are printed first and then also
                // give null.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1; // width，hight设为original
                Bitmap bit = BitmapFactory.decodeFile(path, options);
                Drawable drawable = new BitmapDrawable(bit);
                return drawable;
            }
        } catch (Exception e) {
            return null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public static String getAutoPassword(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_autoRegister", Context.MODE_PRIVATE);

        return preferences_newuser.getString("autoPassword", "");
    }

    public static void setPhone(Context context, String phone) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);

        preferences_newuser.edit().putString("phone", phone).commit();
    }

    public static String getGroupNameByArea(String localArea) {
        // Linear search of the group codes, where the first match picks groupNames at the same
        // index; for example, "78" gives "四川老乡群". An unknown code keeps the default "老乡群".
        String localAreaGroupName = "老乡群";
        String[] preCodes = AreaGroupTable.groupCodes;
        for (int i = 0; i < preCodes.length; i++) {
            if (localArea.equals(preCodes[i])) {
                localAreaGroupName = AreaGroupTable.groupNames[i];
                break;
            }
        }
        return localAreaGroupName;
    }

    /**
     * Area name of the user's hometown group, e.g. "湖南"; unknown codes give the catch-all
     * "其他".
     */
    public static String getHometown(Context context) {
        String[] codes = AreaGroupTable.groupCodes;
        String groupId = getGroupId(context);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(groupId)) {
                return AreaGroupTable.areaNames[i];
            }
        }
        // codes.length - 1 is the last index, whose area name is "其他". This relies on areaNames
        // having the same length as groupCodes.
        return AreaGroupTable.areaNames[codes.length - 1];
    }

    /**
     * Sends a logged-out user ("0") to the login screen, named by class name so that this class
     * does not wait on the screen's own classes.
     */
    public static void checkLogin(Context context) {
        if ("0".equals(getUserId(context))) {
            // The Intent has no FLAG_ACTIVITY_NEW_TASK, unlike openUrl and dialPhone, so the
            // context is expected to be an Activity.
            context.startActivity(new Intent().setClassName(context, "teltetia.qt.activity.NoLoginActivity"));
        }
    }

    public static String getVpnInfo(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Returns "" when unset and logs the value on each read.
        String vpnInfo = preferences_newuser.getString("vpnInfo", "");
        Log.i("zhongshanqun", "vpnInfo: " + vpnInfo);
        return vpnInfo;
    }

    public static void showPoorNetworkToast(Context context) {
        Toast.makeText(context, "您的网络不佳，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string. If no installed app handles the URI,
        // startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getUserId(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // An unset user id reads as "0", which checkLogin treats as logged out.
        String userId = preferences_newuser.getString("userId", "0");
        Log.i("zhongshanqun", "userid: " + userId);
        return userId;
    }

    public static String getPrefixedGroupId(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Reads the same "groupId" key as getGroupId with "laoxiangqun" in front, so "67" becomes
        // "laoxiangqun67" and an unset id gives just "laoxiangqun".
        String groupid = preferences_newuser.getString("groupId", "");
        Log.i("zhongshanqun", "groupid: " + groupid);
        return "laoxiangqun" + groupid;
    }

    public static String getAppVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            // If the lookup throws NameNotFoundException, the catch leaves name null, and null is
            // returned.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return name;
    }

    public static void showNoNetworkToast(Context context) {
        Toast.makeText(context, "您没有可用网络，请进行网络设置", Toast.LENGTH_SHORT).show();
    }

    public static String getLxqOrder(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Reads the value setLxqOrder stores, defaulting to "" and logging each read.
        String lxqOrder = preferences_newuser.getString("lxqOrder", "");
        Log.i("zhongshanqun", "lxqOrder: " + lxqOrder);
        return lxqOrder;
    }

    public static String getLxqBook(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return preferences_newuser.getString("lxqBook", "");
    }

    public static String getGroupId(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Unlike getPrefixedGroupId, this returns the bare stored id, which getHometown matches
        // against AreaGroupTable.groupCodes.
        return preferences_newuser.getString("groupId", "");
    }

    public static String getOtherVpnGroupName(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Returns "" when unset and logs the value.
        String otherVpn = preferences_newuser.getString("othervpn_groupname", "");
        Log.i("zhongshanqun", "getOtherVPNInfo: " + otherVpn);
        return otherVpn;
    }

    public static String getNickName(Context context) {
        SharedPreferences preferences_newuser = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Returns "" when unset and logs the value.
        String nickName = preferences_newuser.getString("nickName", "");
        Log.i("zhongshanqun", "nickName: " + nickName);
        return nickName;
    }
}
