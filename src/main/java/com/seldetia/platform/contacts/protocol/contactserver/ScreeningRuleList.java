/*
 * A typed list of ScreeningRule elements with no members beyond its AbstractList base.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

public class ScreeningRuleList extends AbstractList<ScreeningRule> {
}
