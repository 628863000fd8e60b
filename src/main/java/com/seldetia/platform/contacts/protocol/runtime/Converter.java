/*
 * Converts dates and booleans to and from their protocol text. Dates use a UTC timestamp pattern
 * with milliseconds, and booleans are written as "TRUE" or "FALSE". A null input gives a null
 * result in every method.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Converter {
  private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; 
  private static final TimeZone UTC_TIMEZONE = TimeZone.getTimeZone("UTC");
  /**
   * SimpleDateFormat is not thread-safe, so each format and parse call locks on this shared
   * instance.
   */
  private final static SimpleDateFormat DATE_FORMAT;
  
  static {
  	DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN);
  	DATE_FORMAT.setTimeZone(UTC_TIMEZONE);
  }
  
  public static String fromDateTime(Date val) {
    String _data = null;
    if (val != null) {
    	synchronized(DATE_FORMAT) {
    		_data = DATE_FORMAT.format(val);
    	}
    }
    return _data;
  }

  public static Date toDateTime(String val) {
    if (val == null) {
      return null;
    }
		try {
			synchronized (DATE_FORMAT) {
				return DATE_FORMAT.parse(val);
			}
		} catch (ParseException e) {
			// Text that does not match the pattern is reported as an unchecked RuntimeException
			// that wraps the ParseException.
			throw new RuntimeException("Exception parsing DateTime field", e);
		}
  }
  
  public static String fromBoolean(Boolean val) {
    String _data = null;
    if (val != null) {
      if (val)
        _data = "TRUE";
      else _data = "FALSE";
    }
    return _data;
  }

  public static Boolean toBoolean(String val) {
    if (val == null) return null;
    // Locale.ENGLISH keeps the case mapping independent of the default locale. "yes" or "1" gives
    // true, while "no", "2" or any other text gives false.
    String upc = val.toUpperCase(Locale.ENGLISH);
    if (upc.equals("TRUE") || upc.equals("YES")
     || upc.equals("ON") || upc.equals("1")) return true;
    else return false;
  }

}
