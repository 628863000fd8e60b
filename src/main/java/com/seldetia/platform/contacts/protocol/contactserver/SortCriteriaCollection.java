package com.seldetia.platform.contacts.protocol.contactserver;


/**
 * List of Sort Criteria
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class SortCriteriaCollection extends AbstractList<SortCriteria>
{
}
