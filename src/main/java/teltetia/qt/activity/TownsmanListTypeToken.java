/*
 * A Gson TypeToken subclass that captures the generic type ArrayList<Townsman>, so Gson can turn a
 * JSON array into a Townsman list. It also keeps a reference to its owning click listener.
 */
package teltetia.qt.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import teltetia.qt.bean.Townsman;

final class TownsmanListTypeToken extends TypeToken<ArrayList<Townsman>>
{
  final AddUser2GroupItemClickListener owner;

  TownsmanListTypeToken(AddUser2GroupItemClickListener paramAddUser2GroupItemClickListener)
  {
    this.owner = paramAddUser2GroupItemClickListener;
  }
}
