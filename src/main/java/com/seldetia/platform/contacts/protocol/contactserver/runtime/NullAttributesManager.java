/*
 * Tracks a sorted set of attribute names whose values are null, and turns such name lists into and
 * out of a comma-separated string. Callers mark names one at a time with setValueFor or replace
 * the whole set with set, then read it back with isNull, hasNullAttributes or getNullAttributes.
 * prepareKVList writes an object's null names into a key-value collection under "NullAttributes".
 */
package com.seldetia.platform.contacts.protocol.contactserver.runtime;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.contacts.protocol.contactserver.INullableAttributes;

import java.util.Arrays;
import java.util.TreeSet;

public class NullAttributesManager {
  /**
   * TreeSet keeps the names unique and in ascending order, so getNullAttributes returns a sorted
   * array; with natural ordering it throws NullPointerException for a null name.
   */
  private TreeSet<String> nullNames = new TreeSet<>();

  public NullAttributesManager() {
  }

  /**
   * True adds the name and false removes it, so repeating a call with the same arguments leaves
   * the set unchanged.
   */
  public void setValueFor(String attr, boolean isNullValue) {
    if (isNullValue) {
      if (!nullNames.contains(attr)) {
        nullNames.add(attr);
      }
    } else {
      if (nullNames.contains(attr)) {
        nullNames.remove(attr);
      }
    }
  }

  public boolean isNull(String attr) {
    return nullNames.contains(attr);
  }

  public boolean hasNullAttributes() {
    return !nullNames.isEmpty();
  }

  public String[] getNullAttributes() {
    return nullNames.toArray(new String[nullNames.size()]);
  }

  /**
   * Replaces the whole set: a null array just clears it, and duplicate names in the array collapse
   * into one.
   */
  public void set(String[] value) {
    nullNames.clear();
    if (value != null) {
      nullNames.addAll(Arrays.asList(value));
    }
  }

  public static String[] parseAttributes(String source) {
    // Null or empty input yields null, and "a,b" yields ["a","b"]; split drops trailing empty
    // strings, so ",," gives a zero-length array and also returns null.
    if (source == null || source.length() == 0) return null;
    String[] result = source.split(",");
    if (result == null || result.length == 0) return null;
    return result;
  }

  /**
   * Joins the names in reverse order, so ["a","b","c"] gives "c,b,a"; an empty array gives null,
   * and a null array throws NullPointerException at attrs.length.
   */
  public static String prepareCommaSeparatedString(String[] attrs) {
    if (attrs.length == 0) return null;
    int count = attrs.length;
    StringBuilder sb = new StringBuilder(32 * count);
    for (int i = count - 1; i >= 0; i--) {
      sb.append(attrs[i]);
      sb.append(',');
    }
    // Cuts the trailing comma; count is at least 1 here, so the builder is never empty.
    sb.setLength(sb.length() - 1);
    return sb.toString();
  }

  static void prepareKVList(KeyValueCollection col, INullableAttributes attrs) {
    if (attrs == null) return;
    String nulls = NullAttributesManager.prepareCommaSeparatedString(attrs.getNullAttributes());
    // An empty name array comes back as null from prepareCommaSeparatedString, so no
    // "NullAttributes" entry is added.
    if (nulls != null) {
      col.addString("NullAttributes", nulls);
    }
  }

  static String prepareNullAttributes(Object obj) {
    // Throws ClassCastException when obj does not implement INullableAttributes.
    return prepareCommaSeparatedString(((INullableAttributes) obj).getNullAttributes());
  }
}
