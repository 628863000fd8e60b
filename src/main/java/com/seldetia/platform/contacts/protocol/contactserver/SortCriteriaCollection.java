package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.collections.AbstractList;

/**
 * List of Sort Criteria
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class SortCriteriaCollection extends AbstractList<SortCriteria>
{
}
