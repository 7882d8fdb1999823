/*
 * Reacts to a tap on an item in the talk list of GroupTalkTureActivity. An issSha other than "0"
 * starts OpenJobTask with that value. After that, an item with an address opens
 * LocationOverlayActivity at its parsed coordinates. Otherwise, an item with a picture opens a
 * BottomMenu for it, and an item with neither does nothing more.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import teltetia.qt.bean.TalkBean;
import teltetia.qt.gps.CoordinateParser;
import teltetia.qt.view.BottomMenu;

final class GroupTalkItemClickListener implements
        AdapterView.OnItemClickListener {
    final GroupTalkTureActivity activity;

    GroupTalkItemClickListener(GroupTalkTureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        TalkBean talkBean = (TalkBean) parent
                .getItemAtPosition(position);
        // The job task starts before the branches below, so one tap can start it and also open the
        // map or the picture.
        if (!talkBean.getIssSha().equals("0"))
            new OpenJobTask(this.activity).execute(new String[] { talkBean
                    .getIssSha() });

        // 点击聊天列表中的地址链接，跳转至地图定位。
        if (!talkBean.getCurrentAddress().equals("")) {
            // 取得聊天dto对象中保存的经纬度信息字符串。
            String tureCurrentAddress = talkBean.getCurrentAddress();
            // 拆分传递给地图需要定位的经纬度信息。
            String[] twoNum = CoordinateParser.parse(tureCurrentAddress);

            // With fewer than two parts, mapLng and mapLat keep whatever an earlier tap left
            // there.
            if (twoNum.length > 1) {
                this.activity.mapLng = twoNum[0];
                this.activity.mapLat = twoNum[1];
            }
            Intent intent = new Intent(this.activity.activity,
                    LocationOverlayActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("lng", this.activity.mapLng);
            bundle.putString("lat", this.activity.mapLat);
            intent.putExtras(bundle);

            this.activity.activity.startActivity(intent);

        } else if (talkBean.getChatPicture().length() > 0) {
            // The new BottomMenu replaces whatever emojiPanel held before.
            this.activity.emojiPanel = new BottomMenu(this.activity.activity,
                    talkBean.getChatPicture());
            this.activity.emojiPanel.show();
        }
    }
}
