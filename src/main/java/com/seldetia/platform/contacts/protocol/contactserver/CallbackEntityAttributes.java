/*
 * Holds the thirteen attributes of a callback entity as nullable fields, and uses a per-instance
 * NullAttributesManager to track which attribute names were explicitly set to null. Every setter
 * stores its value and then tells the manager whether that value is null. saveToXml writes each
 * non-null field as a child element named after the attribute, followed by a NullAttributes
 * element listing the explicitly-null names; loadFromXml reads these back by element name.
 * toString, hashCode and equals visit the same thirteen fields plus the null-attribute list, so a
 * new field has to be added to every one of these methods and to the XML pair.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.commons.protocol.runtime.ToStringHelper;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.ContactServerBinding;
import com.seldetia.platform.contacts.protocol.contactserver.runtime.NullAttributesManager;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** This is Contacts Service (UCS) protocol class 'CallbackEntityAttributes'.
 * Used as 'list of Callback attributes'.
 */
@SuppressWarnings("unused")
public final  class CallbackEntityAttributes extends BaseEntityAttributes implements XmlSerializable, Printable, INullableAttributes {
    private final static String NAME = "CallbackEntityAttributes";
    /**
     * Key used in toString to look up which attributes of this class must be printed as
     * suppressed.
     */
    private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

    /**
     * Shared by all setters, setNullAttributes, both XML methods, toString, hashCode and equals,
     * so its content affects serialization, printing and equality.
     */
    NullAttributesManager nullManager = new NullAttributesManager();

    @Override
    public String[] getNullAttributes(){
        // Delegates to the manager, so the names returned are whatever the setters,
        // setNullAttributes or loadFromXml last reported to it.
        return nullManager.getNullAttributes();
    }

    public void setNullAttributes(String[] value) {
        // Hands the names to the manager as a whole and leaves the thirteen field values as they
        // are.
        nullManager.set(value);
    }

    /**
     * Each field backs one getter and setter pair. The string used with nullManager, as the XML
     * element name and as the toString label is the accessor name without the get or set prefix,
     * and ContactServerBinding.setProperty is called with these same strings.
     */
    private Integer _CallBackStatus;
    private String _DetailedDescription;
    private String _CustomData;
    private Integer _DesiredResponseType;
    private Date _StartTime;
    private Date _EndTime;
    private String _CustomerNumber;
    private Integer _Attempts;
    private String _DN;
    private String _Location;
    private String _CallbackServerID;
    private Integer _CallResult;
    private Integer _TheType;

    /**
     * @return Current CallBack status
     */

    public Integer getCallBackStatus() {
        return _CallBackStatus;
    }

    /**
     * @param value Current CallBack status
     */

    public void setCallBackStatus(Integer value) {
        _CallBackStatus = value;
        // The flag comes from value == null. For example, setCallBackStatus(null) passes true for
        // "CallBackStatus", and a later setCallBackStatus(3) passes false, so the last call
        // decides the state. The literal must stay identical to the element name and label used
        // below.
        nullManager.setValueFor("CallBackStatus", value == null);
    }

    /**
     * @return A more detailed human readable CallBack status description
     */

    public String getDetailedDescription() {
        return _DetailedDescription;
    }

    /**
     * @param value A more detailed human readable CallBack status description
     */

    public void setDetailedDescription(String value) {
        _DetailedDescription = value;
        nullManager.setValueFor("DetailedDescription", value == null);
    }

    /**
     * @return Custom CallBack data
     */

    public String getCustomData() {
        return _CustomData;
    }

    /**
     * @param value Custom CallBack data
     */

    public void setCustomData(String value) {
        _CustomData = value;
        nullManager.setValueFor("CustomData", value == null);
    }

    /**
     * @return Desired response type for the CallBack
     */

    public Integer getDesiredResponseType() {
        return _DesiredResponseType;
    }

    /**
     * @param value Desired response type for the CallBack
     */

    public void setDesiredResponseType(Integer value) {
        _DesiredResponseType = value;
        nullManager.setValueFor("DesiredResponseType", value == null);
    }

    /**
     * @return Possible CallBack start time
     */

    public Date getStartTime() {
        return _StartTime;
    }

    /**
     * @param value Possible CallBack start time
     */

    public void setStartTime(Date value) {
        // The Date is stored by reference exactly as given, with no copy made, so later changes to
        // the caller's Date object show through this getter, in toString and in hashCode.
        _StartTime = value;
        nullManager.setValueFor("StartTime", value == null);
    }

    /**
     * @return Possible CallBack end time
     */

    public Date getEndTime() {
        return _EndTime;
    }

    /**
     * @param value Possible CallBack end time
     */

    public void setEndTime(Date value) {
        _EndTime = value;
        nullManager.setValueFor("EndTime", value == null);
    }

    /**
     * @return Customer's number to be called back to
     */

    public String getCustomerNumber() {
        return _CustomerNumber;
    }

    /**
     * @param value Customer's number to be called back to
     */

    public void setCustomerNumber(String value) {
        _CustomerNumber = value;
        nullManager.setValueFor("CustomerNumber", value == null);
    }

    /**
     * @return Number of attempts to be performed for the CallBack
     */

    public Integer getAttempts() {
        return _Attempts;
    }

    /**
     * @param value Number of attempts to be performed for the CallBack
     */

    public void setAttempts(Integer value) {
        _Attempts = value;
        nullManager.setValueFor("Attempts", value == null);
    }

    /**
     * @return DN to be used for call back
     */

    public String getDN() {
        return _DN;
    }

    /**
     * @param value DN to be used for call back
     */

    public void setDN(String value) {
        _DN = value;
        nullManager.setValueFor("DN", value == null);
    }

    /**
     * @return Location to be used for call back
     */

    public String getLocation() {
        return _Location;
    }

    /**
     * @param value Location to be used for call back
     */

    public void setLocation(String value) {
        _Location = value;
        nullManager.setValueFor("Location", value == null);
    }

    /**
     * @return ID of the callback server
     */

    public String getCallbackServerID() {
        return _CallbackServerID;
    }

    /**
     * @param value ID of the callback server
     */

    public void setCallbackServerID(String value) {
        _CallbackServerID = value;
        nullManager.setValueFor("CallbackServerID", value == null);
    }

    /**
     * @return result of the call made during callback
     */

    public Integer getCallResult() {
        return _CallResult;
    }

    /**
     * @param value result of the call made during callback
     */

    public void setCallResult(Integer value) {
        _CallResult = value;
        nullManager.setValueFor("CallResult", value == null);
    }

    /**
     * @return type of the callback
     */

    public Integer getTheType() {
        return _TheType;
    }

    /**
     * @param value type of the callback
     */

    public void setTheType(Integer value) {
        _TheType = value;
        nullManager.setValueFor("TheType", value == null);
    }

    /**
     * XmlSerializable implementation
     * @param custCodec custom codec
     * @param node xml node
     * @throws com.seldetia.platform.commons.protocol.runtime.codec.CodecException
     */
    @Override
    public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
        // The new child elements must be created by the document that owns node. Node therefore
        // has to be an element inside a document, because getOwnerDocument returns null for a
        // Document node itself.
        Document doc = node.getOwnerDocument();
        Object val;

        // Null fields are skipped entirely. An absent element therefore means "not set", and an
        // explicit null is carried only by the NullAttributes element written at the end. Every
        // child is created in node's namespace URI, and elements appear in this fixed field order.
        val = getCallBackStatus();
        if(val != null)
        {
            // appendChild returns the node it appended, so the cast yields the new element, which
            // the codec then fills with the encoded value.
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "CallBackStatus")));
        }

        val = getDetailedDescription();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "DetailedDescription")));
        }

        val = getCustomData();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "CustomData")));
        }

        val = getDesiredResponseType();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "DesiredResponseType")));
        }

        // Date values go through the same objectToXml call as the strings and integers, so their
        // text form is decided entirely by the codec.
        val = getStartTime();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "StartTime")));
        }

        val = getEndTime();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "EndTime")));
        }

        val = getCustomerNumber();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "CustomerNumber")));
        }

        val = getAttempts();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Attempts")));
        }

        val = getDN();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "DN")));
        }

        val = getLocation();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "Location")));
        }

        val = getCallbackServerID();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "CallbackServerID")));
        }

        val = getCallResult();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "CallResult")));
        }

        val = getTheType();
        if(val != null)
        {
            custCodec.objectToXml(val, (Element)node.appendChild(doc.createElementNS(node.getNamespaceURI(), "TheType")));
        }

        // Written last, after all value elements. For example, after setDN(null) and
        // setLocation(null) the manager reports both names, and they are joined into one
        // comma-separated string inside a single NullAttributes element.
        if (nullManager.hasNullAttributes()) {
            val = NullAttributesManager.prepareCommaSeparatedString(getNullAttributes());
            custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "NullAttributes")));
        }

    }
    /**
     * XmlSerializable implementation
     * @param custCodec custom codec
     * @param node xml node
     * @throws CodecException
     */

    @Override
    public void loadFromXml(UCSCustomCodec custCodec, Node node)
            throws CodecException {

        // Visits every child node, including text nodes. Those, along with any element whose name
        // matches none of the branches, fall through with no effect. If an element name appears
        // twice, the later one wins because its setter overwrites the earlier value.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Names are compared exactly through getNodeName, so an element carrying a namespace
            // prefix in its name does not match any branch.
            String childName = child.getNodeName();
            if (childName.equals("CallBackStatus")){
                // The codec is asked for the declared field type, and the result is cast to it.
                // Going through the setter means a decoded null also updates the manager's flag
                // for that name.
                setCallBackStatus((Integer) custCodec.xmlToObject(child, Integer.class));
            }
            else if (childName.equals("DetailedDescription")){
                setDetailedDescription((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("CustomData")){
                setCustomData((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("DesiredResponseType")){
                setDesiredResponseType((Integer) custCodec.xmlToObject(child, Integer.class));
            }
            else if (childName.equals("StartTime")){
                setStartTime((Date) custCodec.xmlToObject(child, Date.class));
            }
            else if (childName.equals("EndTime")){
                setEndTime((Date) custCodec.xmlToObject(child, Date.class));
            }
            else if (childName.equals("CustomerNumber")){
                setCustomerNumber((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("Attempts")){
                setAttempts((Integer) custCodec.xmlToObject(child, Integer.class));
            }
            else if (childName.equals("DN")){
                setDN((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("Location")){
                setLocation((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("CallbackServerID")){
                setCallbackServerID((String) custCodec.xmlToObject(child, String.class));
            }
            else if (childName.equals("CallResult")){
                setCallResult((Integer) custCodec.xmlToObject(child, Integer.class));
            }
            else if (childName.equals("TheType")){
                setTheType((Integer) custCodec.xmlToObject(child, Integer.class));
            }
            else if (childName.equals("NullAttributes")){
                // The raw text of the element is read directly rather than passed through the
                // codec, because it holds a list of attribute names and not a typed value.
                String attributesNames = child.getTextContent();
                // The regex removes whitespace only around commas. "DN , Location" becomes ["DN",
                // "Location"], but whitespace at the very start or end of the whole text stays
                // attached to the first or last name.
                String[] names = attributesNames.split("\\s*,\\s*");
                for (String name : names){
                    // Each name is cleared through the binding by property name, which is why the
                    // names must match the setter names. A false return aborts the load with a
                    // CodecException, and any fields already set from earlier children keep their
                    // values. Because children are processed in document order, a value element
                    // placed after NullAttributes would overwrite the null again.
                    if (!ContactServerBinding.setProperty(this, name, null)){
                        throw new CodecException( "invalid null attribute name "  + name);
                    }
                }
            }
        }
    }


    /**
     * Printable implementation
     */
    @Override
    public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
        // Output starts with the fully qualified runtime class name, followed by one indented line
        // for each attribute that is printed.
        StringBuilder sb = new StringBuilder(this.getClass().getName());
        sb.append(" {\n");
        StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
        // A null result means no attribute of this class is hidden. The class name is passed as a
        // literal, so it must match the name registered for hidden attributes.
        LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, "CallbackEntityAttributes");

        Object val;

        val = getCallBackStatus();
        if(val != null)
        {
        // A non-null value is replaced by SUPRESSED when atrSet lists the attribute. That choice
        // depends only on atrSet; hideAllowed and truncateLargeData are forwarded to
        // AbstractPrintable, and nested values are printed one indent level deeper.
        sb.append(ident_txt).append("  CallBackStatus = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("CallBackStatus") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("CallBackStatus")) {
            sb.append(ident_txt).append("  CallBackStatus = <null>\n");
        }

        val = getDetailedDescription();
        if(val != null)
        {
        sb.append(ident_txt).append("  DetailedDescription = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("DetailedDescription") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("DetailedDescription")) {
            sb.append(ident_txt).append("  DetailedDescription = <null>\n");
        }

        val = getCustomData();
        if(val != null)
        {
        sb.append(ident_txt).append("  CustomData = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("CustomData") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("CustomData")) {
            sb.append(ident_txt).append("  CustomData = <null>\n");
        }

        val = getDesiredResponseType();
        if(val != null)
        {
        sb.append(ident_txt).append("  DesiredResponseType = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("DesiredResponseType") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("DesiredResponseType")) {
            sb.append(ident_txt).append("  DesiredResponseType = <null>\n");
        }

        val = getStartTime();
        if(val != null)
        {
        sb.append(ident_txt).append("  StartTime = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("StartTime") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("StartTime")) {
            sb.append(ident_txt).append("  StartTime = <null>\n");
        }

        // The same value, suppression and explicit-null pattern repeats for every remaining field,
        // in the same order that saveToXml uses.
        val = getEndTime();
        if(val != null)
        {
        sb.append(ident_txt).append("  EndTime = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("EndTime") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("EndTime")) {
            sb.append(ident_txt).append("  EndTime = <null>\n");
        }

        val = getCustomerNumber();
        if(val != null)
        {
        sb.append(ident_txt).append("  CustomerNumber = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("CustomerNumber") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("CustomerNumber")) {
            sb.append(ident_txt).append("  CustomerNumber = <null>\n");
        }

        val = getAttempts();
        if(val != null)
        {
        sb.append(ident_txt).append("  Attempts = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("Attempts") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("Attempts")) {
            sb.append(ident_txt).append("  Attempts = <null>\n");
        }

        val = getDN();
        if(val != null)
        {
        sb.append(ident_txt).append("  DN = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("DN") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("DN")) {
            sb.append(ident_txt).append("  DN = <null>\n");
        }

        val = getLocation();
        if(val != null)
        {
        sb.append(ident_txt).append("  Location = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("Location") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("Location")) {
            sb.append(ident_txt).append("  Location = <null>\n");
        }

        val = getCallbackServerID();
        if(val != null)
        {
        sb.append(ident_txt).append("  CallbackServerID = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("CallbackServerID") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("CallbackServerID")) {
            sb.append(ident_txt).append("  CallbackServerID = <null>\n");
        }

        val = getCallResult();
        if(val != null)
        {
        sb.append(ident_txt).append("  CallResult = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("CallResult") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("CallResult")) {
            sb.append(ident_txt).append("  CallResult = <null>\n");
        }

        val = getTheType();
        if(val != null)
        {
        sb.append(ident_txt).append("  TheType = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("TheType") ? SUPRESSED : val, indent+1, hideAllowed, truncateLargeData)).append("\n");
        } else if (nullManager.isNull("TheType")) {
            sb.append(ident_txt).append("  TheType = <null>\n");
        }

        // Lists the explicitly-null names again in comma-separated form after the per-field lines,
        // before the closing brace.
        if (nullManager.hasNullAttributes()){
            val = NullAttributesManager.prepareCommaSeparatedString(getNullAttributes());
            sb.append(ident_txt).append("NullAttributes: " + val);
        }

        // The closing brace uses the caller's indent, so the nested output lines up under the
        // enclosing printer.
        sb.append(ident_txt).append("}");
        return sb.toString();

    }

    /**
     * hashCode implementation
     */
    @Override
    public int hashCode() {
        // The seed is the hash of the Class object, which is identity-based and can change between
        // JVM runs, so these hash values must not be persisted. Mixing the same class into every
        // hash stays consistent with equals, which requires identical classes.
        int hashCode = CallbackEntityAttributes.class.hashCode();
        // Each step multiplies by 31 and adds one field's hash, relying on Java's silent int
        // overflow. Fields are mixed in the same order that equals compares them.
        hashCode = hashCode * 31 + CompareUtils.hashCode(getCallBackStatus());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getDetailedDescription());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getCustomData());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getDesiredResponseType());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getStartTime());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getEndTime());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getCustomerNumber());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getAttempts());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getDN());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getLocation());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getCallbackServerID());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getCallResult());
        hashCode = hashCode * 31 + CompareUtils.hashCode(getTheType());
        // The null-attribute list is part of the hash because equals also compares it. Without
        // this, instances that differ only in their explicit nulls would be unequal yet could
        // still share a hash in an inconsistent way.
        hashCode = hashCode * 31 + CompareUtils.hashCode(getNullAttributes());

        return hashCode;
    }

    /**
     * equals implementation
     */
    @Override
    public boolean equals(Object obj) {
        // The fast paths come first: identity returns true, null returns false, and a different
        // runtime class returns false. The cast below therefore cannot fail.
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (this.getClass() != obj.getClass()) {
            return false;
        }
        CallbackEntityAttributes c = (CallbackEntityAttributes) obj;
        // Fields are compared one at a time in declaration order, through CompareUtils, and the
        // method returns at the first mismatch.
        if (!CompareUtils.equals(getCallBackStatus(), c.getCallBackStatus())) {
            return false;
        }

        if (!CompareUtils.equals(getDetailedDescription(), c.getDetailedDescription())) {
            return false;
        }

        if (!CompareUtils.equals(getCustomData(), c.getCustomData())) {
            return false;
        }

        if (!CompareUtils.equals(getDesiredResponseType(), c.getDesiredResponseType())) {
            return false;
        }

        // Dates are compared through the same CompareUtils.equals as the other types, so the
        // result depends on the current state of the referenced Date objects.
        if (!CompareUtils.equals(getStartTime(), c.getStartTime())) {
            return false;
        }

        if (!CompareUtils.equals(getEndTime(), c.getEndTime())) {
            return false;
        }

        if (!CompareUtils.equals(getCustomerNumber(), c.getCustomerNumber())) {
            return false;
        }

        if (!CompareUtils.equals(getAttempts(), c.getAttempts())) {
            return false;
        }

        if (!CompareUtils.equals(getDN(), c.getDN())) {
            return false;
        }

        if (!CompareUtils.equals(getLocation(), c.getLocation())) {
            return false;
        }

        if (!CompareUtils.equals(getCallbackServerID(), c.getCallbackServerID())) {
            return false;
        }

        if (!CompareUtils.equals(getCallResult(), c.getCallResult())) {
            return false;
        }

        if (!CompareUtils.equals(getTheType(), c.getTheType())) {
            return false;
        }

        // Two instances whose thirteen fields are all equal are still unequal when their
        // explicit-null lists differ. For example, one with setDN(null) called and one where DN
        // was never set compare as unequal.
        if (!CompareUtils.equals(getNullAttributes(), c.getNullAttributes())) {
            return false;
        }


        // Reached only when all thirteen fields and the null-attribute lists match.
        return true;
    }

}
