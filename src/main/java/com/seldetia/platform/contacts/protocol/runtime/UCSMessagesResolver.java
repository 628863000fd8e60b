/*
 * Resolves a message key during key-value unmarshalling: it starts a fresh root context whose
 * current object is the contact-server message that ContactServerFactory creates for that key.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.keyvaluebinding.Resolver;
import com.seldetia.platform.commons.collections.keyvaluebinding.UnmarshalContext;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.ContactServerFactory;

public class UCSMessagesResolver implements Resolver
{
  @Override
  public UnmarshalContext resolve(String key, KeyValueCollection kvlist)
  {
    UnmarshalContext ctx = UnmarshalContext.createRootContext();
    ctx.setCurrentObject(ContactServerFactory.create(key));
    return ctx;
  }
}
