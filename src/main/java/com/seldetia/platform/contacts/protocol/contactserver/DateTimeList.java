package com.seldetia.platform.contacts.protocol.contactserver;

import java.util.Date;

/**
 * Typed list of dates. All behaviour comes from AbstractList.
 */
public class DateTimeList extends AbstractList<Date>
{
}
