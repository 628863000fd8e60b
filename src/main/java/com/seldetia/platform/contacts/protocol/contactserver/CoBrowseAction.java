/*
 * Defines three named constants, Add, Replace and Remove, which get ordinals 0, 1 and 2 in
 * declaration order. It converts a string to a constant through NamedGEnum.getValue, and a
 * constant back to its name, with null giving null.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public final class CoBrowseAction extends NamedGEnum {
  private static int counter = 0;

  private CoBrowseAction(int ordinal, String name, String longName) {
    super(ordinal, name, longName, CoBrowseAction.class);
    // Leaves the counter one past this ordinal, so the next constant declared with the
    // two-argument constructor continues the sequence.
    counter = ordinal + 1;
  }
  
  private CoBrowseAction(String name, String longName) {
    this(counter++, name, longName);
  }

  public static final CoBrowseAction Add = new CoBrowseAction("Add", "Add");
  public static final CoBrowseAction Replace = new CoBrowseAction("Replace", "Replace");
  public static final CoBrowseAction Remove = new CoBrowseAction("Remove", "Remove");
  
  public static CoBrowseAction toEnum(String val) {
    return (CoBrowseAction) NamedGEnum.getValue(CoBrowseAction.class, val);
  }

  public static String fromEnum(CoBrowseAction val) {
    if(val == null){
      return null;
    }
    return val.name();
  }

  public static CoBrowseAction create(String name) {
    return (CoBrowseAction) NamedGEnum.getValue(CoBrowseAction.class, name);
  }
}
