/*
 * Refreshes one row of FriendActivity's list with fresh data for the selected user. The background
 * step fetches the user by id together with selectedIndex. onPostExecute then copies each field
 * onto the list entry at result.getPosition() and notifies the adapter. The copy overwrites that
 * entry's fields in place rather than replacing the object, so other references to the same
 * Townsman see the new values.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;

import teltetia.qt.net.ApiClient2;
import teltetia.qt.bean.Townsman;

final class UserInfoUpdateTask extends AsyncTask<Object, Void, Object> {


    final FriendActivity activity;

    UserInfoUpdateTask(FriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	protected final Object doInBackground(Object[] params) {
        // The id and index are read on the worker thread when the task runs;
        // FriendItemClickListener2 sets both on each tap.
        return new ApiClient2(activity.context).fetchTownsmanAt(activity.townsman.getUserId(), activity.selectedIndex);
    }

    @Override
	protected final void onPostExecute(Object data) {
        Townsman result = (Townsman) data;
        // A null result, or one with a null user id, leaves the list and adapter untouched.
        // Otherwise getPosition() must be a valid index into townsmen, from 0 to size minus 1.
        if (!(result == null || result.getUserId() == null)) {

            ((Townsman) activity.townsmen.get(result.getPosition())).setUserId(result.getUserId());
            ((Townsman) activity.townsmen.get(result.getPosition())).setBirthday(result.getBirthday());
            ((Townsman) activity.townsmen.get(result.getPosition())).setBitConsume(result.getBitConsume());
            ((Townsman) activity.townsmen.get(result.getPosition())).setCategoryids(result.getCategoryids());
            ((Townsman) activity.townsmen.get(result.getPosition())).setCompany(result.getCompany());
            ((Townsman) activity.townsmen.get(result.getPosition())).setDistance(result.getDistance());
            ((Townsman) activity.townsmen.get(result.getPosition())).setFilms(result.getFilms());
            ((Townsman) activity.townsmen.get(result.getPosition())).setHometown(result.getHometown());
            ((Townsman) activity.townsmen.get(result.getPosition())).setIssAtt(result.getIssAtt());
            ((Townsman) activity.townsmen.get(result.getPosition())).setIssRep(result.getIssRep());
            ((Townsman) activity.townsmen.get(result.getPosition())).setIssShi(result.getIssShi());
            ((Townsman) activity.townsmen.get(result.getPosition())).setLikeActoin(result.getLikeActoin());
            ((Townsman) activity.townsmen.get(result.getPosition())).setLikeEat(result.getLikeEat());
            ((Townsman) activity.townsmen.get(result.getPosition())).setLikeMusic(result.getLikeMusic());
            ((Townsman) activity.townsmen.get(result.getPosition())).setLiveAddress(result.getLiveAddress());
            ((Townsman) activity.townsmen.get(result.getPosition())).setLiveId(result.getLiveId());
            ((Townsman) activity.townsmen.get(result.getPosition())).setNickname(result.getNickname());
            ((Townsman) activity.townsmen.get(result.getPosition())).setOnLine(result.getOnLine());
            ((Townsman) activity.townsmen.get(result.getPosition())).setPicPath(result.getPicPath());
            ((Townsman) activity.townsmen.get(result.getPosition())).setRcentConcern(result.getRcentConcern());
            ((Townsman) activity.townsmen.get(result.getPosition())).setRelation(result.getRelation());
            ((Townsman) activity.townsmen.get(result.getPosition())).setSex(result.getSex());
            ((Townsman) activity.townsmen.get(result.getPosition())).setUserTag(result.getUserTag());
            ((Townsman) activity.townsmen.get(result.getPosition())).setAreaType(result.getAreaType());
            ((Townsman) activity.townsmen.get(result.getPosition())).setRemark(result.getRemark());

            // The adapter is notified only after every field is copied, so the row redraws once
            // with the complete data.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onPreExecute() {
    }
}
