/*
 * Holds one rule record of twelve nullable fields and moves it between Java objects and an XML DOM
 * through a UCSCustomCodec. saveToXml appends one child element per non-null field under the given
 * node, in declaration order. loadFromXml walks that node's children and sets each field whose
 * element name it recognises, so the two methods form a round trip. toString prints the same
 * non-null fields and replaces any that are listed as hidden for this protocol and type name.
 * hashCode and equals both cover all twelve fields.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.commons.protocol.runtime.ToStringHelper;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The class is final and mutable. All its state lives in the fields below and changes only through
 * the setters or loadFromXml, with no synchronisation.
 */
public final class ScreeningRule extends AbstractPrintable implements XmlSerializable, Printable {
    /**
     * Type key paired with PROTOCOL_NAME when toString looks up hidden attributes. Changing it
     * changes which hidden-attribute entry applies to this class.
     */
    private static final String NAME = "ScreeningRule";
    /**
     * Resolved once at class initialisation from the protocol factory's description, so that
     * description must be available before this class is first used.
     */
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();
    /**
     * Every field is a boxed type or a String and starts as null. Null means unset, and an unset
     * field is left out of both the XML and toString, so an unset Boolean or Integer is distinct
     * from false or 0.
     */
    private String _TheId;
    private String _Description;
    private Boolean _IsEnabled;
    private Boolean _MatchTextInHeader;
    private Boolean _MatchTextInBody;
    private Boolean _MatchTextInSubject;
    private Integer _Order;
    private String _LogicalRule;
    private Integer _TenantId;
    private String _Lang;
    private String _AddressesToMatch;
    private String _MatchText;

    /**
     * The accessors neither validate nor copy. A setter accepts null, which removes that field
     * from later saveToXml and toString output.
     */
    public String getTheId() { 
        return _TheId; 
    }

    public void setTheId(String value) { 
        _TheId = value; 
    }

    public String getDescription() { 
        return _Description; 
    }

    public void setDescription(String value) { 
        _Description = value; 
    }

    public Boolean getIsEnabled() { 
        return _IsEnabled; 
    }

    public void setIsEnabled(Boolean value) { 
        _IsEnabled = value; 
    }

    public Boolean getMatchTextInHeader() { 
        return _MatchTextInHeader; 
    }

    public void setMatchTextInHeader(Boolean value) { 
        _MatchTextInHeader = value; 
    }

    public Boolean getMatchTextInBody() { 
        return _MatchTextInBody; 
    }

    public void setMatchTextInBody(Boolean value) { 
        _MatchTextInBody = value; 
    }

    public Boolean getMatchTextInSubject() { 
        return _MatchTextInSubject; 
    }

    public void setMatchTextInSubject(Boolean value) { 
        _MatchTextInSubject = value; 
    }

    public Integer getOrder() { 
        return _Order; 
    }

    public void setOrder(Integer value) { 
        _Order = value; 
    }

    public String getLogicalRule() { 
        return _LogicalRule; 
    }

    public void setLogicalRule(String value) { 
        _LogicalRule = value; 
    }

    public Integer getTenantId() { 
        return _TenantId; 
    }

    public void setTenantId(Integer value) { 
        _TenantId = value; 
    }

    public String getLang() { 
        return _Lang; 
    }

    public void setLang(String value) { 
        _Lang = value; 
    }

    public String getAddressesToMatch() { 
        return _AddressesToMatch; 
    }

    public void setAddressesToMatch(String value) { 
        _AddressesToMatch = value; 
    }

    public String getMatchText() { 
        return _MatchText; 
    }

    public void setMatchText(String value) { 
        _MatchText = value; 
    }

    /**
     * Precondition: node must be an Element owned by a Document, because its owner document
     * creates the children and each appended child is cast to Element. Each child takes the
     * parent's namespace URI. For example, a rule with only TheId "r1" and Order 3 set gains
     * exactly two children, TheId then Order, and the codec fills in each one.
     */
    @Override
    public void saveToXml(final UCSCustomCodec custCodec, final Node node) throws CodecException {
        final Document doc = node.getOwnerDocument();
        Object val;

        // The null checks decide presence: a field set to null produces no element. Element order
        // follows this sequence of checks and is not sorted.
        val = getTheId();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TheId")));
        val = getDescription();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Description")));
        val = getIsEnabled();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "IsEnabled")));
        val = getMatchTextInHeader();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "MatchTextInHeader")));
        val = getMatchTextInBody();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "MatchTextInBody")));
        val = getMatchTextInSubject();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "MatchTextInSubject")));
        val = getOrder();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Order")));
        val = getLogicalRule();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "LogicalRule")));
        val = getTenantId();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TenantId")));
        val = getLang();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Lang")));
        val = getAddressesToMatch();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "AddressesToMatch")));
        val = getMatchText();
        if (val != null)
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "MatchText")));
    }

    /**
     * Reads only the direct children of node, in document order. Names that match none of the
     * twelve are skipped, as are text, comment and whitespace nodes. A field with no matching
     * element keeps its current value, so loading into a used instance merges rather than resets.
     * If an element is repeated, the later one overwrites the earlier.
     */
    @Override
    public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            // getNodeName returns the qualified name, so a child written with a namespace prefix
            // does not match these plain names.
            String childName = child.getNodeName();
            if (childName.equals("TheId")) {
                // Each cast relies on the codec returning an instance of the requested class; any
                // other type throws ClassCastException at this point.
                setTheId((String) custCodec.xmlToObject(child, String.class));
            } else if (childName.equals("Description")) {
                setDescription((String) custCodec.xmlToObject(child, String.class));
            } else if (childName.equals("IsEnabled")) {
                setIsEnabled((Boolean) custCodec.xmlToObject(child, Boolean.class));
            } else if (childName.equals("MatchTextInHeader")) {
                setMatchTextInHeader((Boolean) custCodec.xmlToObject(child, Boolean.class));
            } else if (childName.equals("MatchTextInBody")) {
                setMatchTextInBody((Boolean) custCodec.xmlToObject(child, Boolean.class));
            } else if (childName.equals("MatchTextInSubject")) {
                setMatchTextInSubject((Boolean) custCodec.xmlToObject(child, Boolean.class));
            } else if (childName.equals("Order")) {
                setOrder((Integer) custCodec.xmlToObject(child, Integer.class));
            } else if (childName.equals("LogicalRule")) {
                setLogicalRule((String) custCodec.xmlToObject(child, String.class));
            } else if (childName.equals("TenantId")) {
                setTenantId((Integer) custCodec.xmlToObject(child, Integer.class));
            } else if (childName.equals("Lang")) {
                setLang((String) custCodec.xmlToObject(child, String.class));
            } else if (childName.equals("AddressesToMatch")) {
                setAddressesToMatch((String) custCodec.xmlToObject(child, String.class));
            } else if (childName.equals("MatchText")) {
                setMatchText((String) custCodec.xmlToObject(child, String.class));
            }
        }
    }

    /**
     * The output starts with the class name and an opening brace, then has one indented line per
     * non-null field in declaration order, and ends with a closing brace at the given indent.
     * Hiding here depends only on atrSet. hideAllowed and truncateLargeData are only passed on to
     * the formatting of each value, with indent + 1 for nested output.
     */
    @Override
    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        StringBuilder sb = new StringBuilder(this.getClass().getName()).append(" {\n");
        Object val;

        final StringBuilder ident_txt = createIndent(indent);
        // A null set means nothing is hidden. A field named in the set still gets its line, but
        // SUPRESSED is printed in place of its value. Null fields print nothing either way.
        final LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
        val = getTheId();
        if (val != null)
            sb.append(ident_txt).append("  TheId = ").append(toString((atrSet != null && atrSet.contains("TheId") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getDescription();
        if (val != null)
            sb.append(ident_txt).append("  Description = ").append(toString((atrSet != null && atrSet.contains("Description") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getIsEnabled();
        if (val != null)
            sb.append(ident_txt).append("  IsEnabled = ").append(toString((atrSet != null && atrSet.contains("IsEnabled") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getMatchTextInHeader();
        if (val != null)
            sb.append(ident_txt).append("  MatchTextInHeader = ").append(toString((atrSet != null && atrSet.contains("MatchTextInHeader") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getMatchTextInBody();
        if (val != null)
            sb.append(ident_txt).append("  MatchTextInBody = ").append(toString((atrSet != null && atrSet.contains("MatchTextInBody") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getMatchTextInSubject();
        if (val != null)
            sb.append(ident_txt).append("  MatchTextInSubject = ").append(toString((atrSet != null && atrSet.contains("MatchTextInSubject") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getOrder();
        if (val != null)
            sb.append(ident_txt).append("  Order = ").append(toString((atrSet != null && atrSet.contains("Order") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getLogicalRule();
        if (val != null)
            sb.append(ident_txt).append("  LogicalRule = ").append(toString((atrSet != null && atrSet.contains("LogicalRule") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getTenantId();
        if (val != null)
            sb.append(ident_txt).append("  TenantId = ").append(toString((atrSet != null && atrSet.contains("TenantId") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getLang();
        if (val != null)
            sb.append(ident_txt).append("  Lang = ").append(toString((atrSet != null && atrSet.contains("Lang") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getAddressesToMatch();
        if (val != null)
            sb.append(ident_txt).append("  AddressesToMatch = ").append(toString((atrSet != null && atrSet.contains("AddressesToMatch") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        val = getMatchText();
        if (val != null)
            sb.append(ident_txt).append("  MatchText = ").append(toString((atrSet != null && atrSet.contains("MatchText") ? SUPRESSED : val), indent + 1, hideAllowed, truncateLargeData)).append("\n");
        sb.append(ident_txt).append("}");
        return sb.toString();
    }

    /**
     * Starts from the hash of the class object, then for each field in turn multiplies by 31 and
     * adds that field's hash, letting int overflow wrap. The seed is an identity hash, so the
     * result can differ from one JVM run to the next.
     */
    @Override
    public int hashCode() {
        int hashCode = ScreeningRule.class.hashCode();
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getTheId());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getDescription());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getIsEnabled());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getMatchTextInHeader());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getMatchTextInBody());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getMatchTextInSubject());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getOrder());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getLogicalRule());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getTenantId());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getLang());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getAddressesToMatch());
        hashCode = (hashCode * 31) + CompareUtils.hashCode(getMatchText());
        return hashCode;
    }

    /**
     * Requires exactly the same runtime class. It then compares the fields in declaration order
     * with CompareUtils.equals and returns false at the first mismatch. It uses the same fields as
     * hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (this.getClass() != obj.getClass())
            return false;
        ScreeningRule c = (ScreeningRule) obj;
        if (!CompareUtils.equals(getTheId(), c.getTheId()))
            return false;
        if (!CompareUtils.equals(getDescription(), c.getDescription()))
            return false;
        if (!CompareUtils.equals(getIsEnabled(), c.getIsEnabled()))
            return false;
        if (!CompareUtils.equals(getMatchTextInHeader(), c.getMatchTextInHeader()))
            return false;
        if (!CompareUtils.equals(getMatchTextInBody(), c.getMatchTextInBody()))
            return false;
        if (!CompareUtils.equals(getMatchTextInSubject(), c.getMatchTextInSubject()))
            return false;
        if (!CompareUtils.equals(getOrder(), c.getOrder()))
            return false;
        if (!CompareUtils.equals(getLogicalRule(), c.getLogicalRule()))
            return false;
        if (!CompareUtils.equals(getTenantId(), c.getTenantId()))
            return false;
        if (!CompareUtils.equals(getLang(), c.getLang()))
            return false;
        if (!CompareUtils.equals(getAddressesToMatch(), c.getAddressesToMatch()))
            return false;
        if (!CompareUtils.equals(getMatchText(), c.getMatchText()))
            return false;
        return true;
    }

}
