/*
 * Gson type token for ArrayList<Townsman>, used by AddMembersTask to serialise only the newly
 * added members.
 */
package teltetia.qt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;

final class SelectedMembersTypeToken extends TypeToken<ArrayList<Townsman>> {
	final AddMembersTask owner;

	SelectedMembersTypeToken(AddMembersTask owner) {
		this.owner = owner;
	}
}
