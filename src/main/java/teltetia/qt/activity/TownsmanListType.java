/*
 * Gson type token describing ArrayList<Townsman>, made with an add-member screen as owner.
 */
package teltetia.qt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;

final class TownsmanListType extends TypeToken<ArrayList<Townsman>> {
	final ChooseFellows2Add2GroupActivity_AddMember owner;

	TownsmanListType(ChooseFellows2Add2GroupActivity_AddMember owner) {
		this.owner = owner;
	}
}
