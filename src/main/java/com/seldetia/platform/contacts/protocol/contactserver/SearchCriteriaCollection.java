/*
 * A typed list of simple or complex search criteria with no members of its own.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class SearchCriteriaCollection extends AbstractList<BaseSearchCriteria> {
}
