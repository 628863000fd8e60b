/*
 * Base type for per-interaction entity attributes. resolve picks the empty concrete subclass to
 * unmarshal into, using the EntityTypeId inside the InteractionAttributes sublist.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.keyvaluebinding.UnmarshalContext;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

public abstract class BaseEntityAttributes
    extends AbstractPrintable
	implements XmlSerializable
{
	public static BaseEntityAttributes resolve(UnmarshalContext ctx) {

		KeyValueCollection kv = ctx.getKvList().getList("InteractionAttributes");

		if (kv != null)		{
            Integer i = kv.getInt("EntityTypeId");

            if(i == null) return null;

			// The id is compared with EntityTypes ordinals, so reordering that enum changes the
			// mapping; for example, an id equal to Chat's ordinal yields ChatEntityAttributes. A
			// missing sublist, a missing id or an unmatched id gives null.
			if (i.intValue() == EntityTypes.Callback.ordinal()) {
				return new CallbackEntityAttributes();
			} else if (i.intValue() == EntityTypes.Chat.ordinal()) {
				return new ChatEntityAttributes();
			} else if (i.intValue() == EntityTypes.EmailIn.ordinal()) {
				return new EmailInEntityAttributes();
			} else if (i.intValue() == EntityTypes.EmailOut.ordinal()) {
			    return new EmailOutEntityAttributes();
			} else if (i.intValue() == EntityTypes.PhoneCall.ordinal()) {
					return new PhoneCallEntityAttributes();
			} else if (i.intValue() == EntityTypes.CoBrowse.ordinal()) {
				return new CoBrowseEntityAttributes();
			}
		}

		return null;
	}
}
