/*
 * Gson TypeToken that captures ArrayList<Townsman>, letting Gson deserialize JSON into that
 * generic list type.
 */
package teltetia.qt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;

final class TownsmanListToken extends TypeToken<ArrayList<Townsman>> {
	final AddUser2GroupActivity activity;

	TownsmanListToken(AddUser2GroupActivity activity) {
		super();
		this.activity = activity;
	}
}
