/*
 * Gson type token for ArrayList<Townsman>, used by AddMembersTask to serialise the merged member
 * list.
 */
package teltetia.qt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;

final class AddedMembersTypeToken extends TypeToken<ArrayList<Townsman>> {
	final AddMembersTask owner;

	AddedMembersTypeToken(AddMembersTask owner) {
		this.owner = owner;
	}
}
