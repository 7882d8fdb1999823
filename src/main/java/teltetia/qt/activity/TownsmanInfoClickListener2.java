package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import teltetia.qt.bean.Townsman;

final class TownsmanInfoClickListener2 implements android.view.View.OnClickListener {
    final PhoneBookAdapter2 adapter;

    TownsmanInfoClickListener2(PhoneBookAdapter2 phonebookadapter2) {
        adapter = phonebookadapter2;
    }


    public void onClick(View view) {
        Townsman townsman;
        // Same user id "0" rule as the avatar: such entries open no profile. Others pass the whole
        // Townsman as a Serializable under "townsMan". Any exception is swallowed.
        try {
            townsman = (Townsman) view.getTag();
            if (!townsman.getUserId().equals("0")) {
                Intent intent = new Intent(adapter.activity.context,
                        FriendInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("townsMan", townsman);
                intent.putExtras(bundle);
                adapter.activity.context.startActivity(intent);
            }
        } catch (Exception exception) {
            return;
        }
    }
}
