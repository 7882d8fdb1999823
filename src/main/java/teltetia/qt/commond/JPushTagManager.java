package teltetia.qt.commond;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Tells the push service which pushes this device takes: the user id as alias and the group
 * tags ("laoxiangqun" + group id) whose group chat it receives.
 */
public final class JPushTagManager {

    public static void registerTags(Context context) {
        setGroupAlias(context, CommonUtil.getGroupId(context));
    }

    public static void setGroupAlias(Context context, String groupId) {
        Set<String> tags = new HashSet<String>();
        tags.add("laoxiangqun" + groupId);
        JPushInterface.setAliasAndTags(context, CommonUtil.getUserId(context), tags);
    }

    /** Replaces the tags with those the server sent; the alias stays. */
    public static void registerTagArray(Context context, String[] tags) {
        JPushInterface.setAliasAndTags(context, null, new HashSet<String>(Arrays.asList(tags)));
    }
}
