/*
 * Converts attachment records, each a flat collection with a DocumentId, into one nested
 * "Attachments" list keyed by DocumentId, and expands that list back into records. marshal handles
 * one record per call and appends it to the list in the output. unmarshal handles the whole nested
 * list in one call. Both return NOT_PROCESSED for any other key.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.Pair;

public class AttachmentListCustomMarshaler implements CustomMarshaling {
  @Override
  public int marshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
    if ("Attachments".equals(key)) {
      KeyValueCollection kv = (KeyValueCollection) val;
      // Reuses the list made by an earlier call, so successive attachments gather under a single
      // "Attachments" entry.
      KeyValueCollection ats = outKv.getList("Attachments");
      if (ats == null) {
        ats = new KeyValueCollection();
        outKv.addList("Attachments", ats);
      }
      KeyValueCollection at = new KeyValueCollection();
      // The attachment is keyed by its DocumentId, and the body holds its other pairs.
      ats.addList(kv.getString("DocumentId"), at);
      for (Object o : kv) {
        Pair pair = (Pair) o;
        String k = pair.getStringKey();
        at.addObject(k, pair.getValue());
      }
      // Every pair is copied first and DocumentId is then dropped from the body.
      at.remove("DocumentId");
      return CustomMarshaling.PROCESSED_COMPLETELLY;
    }

    return CustomMarshaling.NOT_PROCESSED;
  }

  @Override
  public int unmarshal(KeyValueCollection outKv, String key, Object val, KeyValueCollection inKv) {
    if ("Attachments".equals(key)) {
      KeyValueCollection kv = (KeyValueCollection) val;
      for (Object o : kv) {
        Pair pair = (Pair) o;
        String docid = pair.getStringKey();
        KeyValueCollection docKv = new KeyValueCollection();
        // For an entry keyed "d1", the rebuilt record holds that entry's pairs plus DocumentId
        // "d1".
        docKv.addAll((KeyValueCollection) pair.getValue());
        docKv.addString("DocumentId", docid);
        outKv.addList("Attachments", docKv);
      }
      return CustomMarshaling.PROCESSED_COMPLETELLY;
    }
    return CustomMarshaling.NOT_PROCESSED;
  }
}
