/*
 * Gson TypeToken subclass that captures the GroupBean type for deserialisation, holding the
 * MessageReceiver that created it.
 */
package teltetia.qt.broadcast;

import com.google.gson.reflect.TypeToken;

import teltetia.qt.bean.GroupBean;

final class GroupBeanTypeToken extends
		TypeToken<GroupBean> {
	final MessageReceiver receiver;

	GroupBeanTypeToken(MessageReceiver messagereceiver) {
		receiver = messagereceiver;
	}
}
