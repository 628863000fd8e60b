/*
 * Holds seventeen nullable fields describing a model record and converts them to and from DOM XML
 * through a UCSCustomCodec. saveToXml appends one child element per non-null field, named after
 * the field and placed in the parent node's namespace. loadFromXml reads those same element names
 * back through the matching setters, so the two methods and their name strings must change
 * together. toString renders the same fields for logs and masks any field listed in the protocol's
 * hidden-attribute set. equals and hashCode compare all seventeen fields through CompareUtils in
 * one shared order.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import com.seldetia.platform.commons.protocol.runtime.LogHiddenAttributes;
import com.seldetia.platform.commons.protocol.runtime.ToStringHelper;
import com.seldetia.platform.commons.protocol.runtime.codec.CodecException;
import com.seldetia.platform.commons.util.CompareUtils;
import com.seldetia.platform.contacts.protocol.runtime.UCSCustomCodec;
import com.seldetia.platform.contacts.protocol.runtime.XmlSerializable;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class Model extends AbstractPrintable implements XmlSerializable, Printable {

	/**
	 * Type name under which toString looks up the hidden-attribute set; together with
	 * PROTOCOL_NAME it selects which fields print masked.
	 */
	private static final String NAME = "Model";
	/**
	 * Read from the protocol factory's description once, when this class is initialized, and used
	 * only as the first key of the hidden-attribute lookup.
	 */
	private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

	/**
	 * Every field starts as null and stays null until set; null means absent, so saveToXml writes
	 * no element and toString prints no line for it.
	 */
	private String _TheId;
	private String _TheName;
	/**
	 * The getter and setter hand over the array reference itself, so a caller that changes the
	 * array after setModelContent also changes this object, its hash and what saveToXml writes.
	 */
	private byte[] _ModelContent;
	private Date _CreationDate;
	private String _TrainingDataObjectId;
	private Boolean _IsActive;
	private Integer _TenantId;
	private String _Lang;
	private Integer _ModelSize;
	private Date _RunDate;
	private Integer _RunDurationSec;
	private String _AppName;
	private String _Engine;
	private Integer _PersonId;
	private String _Params;
	private String _RootName;
	/**
	 * Shares its array reference with callers in the same way as _ModelContent.
	 */
	private byte[] _AdvancedParams;

	public String getTheId() {
		return _TheId;
	}

	public void setTheId(String value) {
		_TheId = value;
	}

	public String getTheName() {
		return _TheName;
	}

	public void setTheName(String value) {
		_TheName = value;
	}

	public byte[] getModelContent() {
		return _ModelContent;
	}

	public void setModelContent(byte[] value) {
		_ModelContent = value;
	}

	public Date getCreationDate() {
		return _CreationDate;
	}

	public void setCreationDate(Date value) {
		_CreationDate = value;
	}

	public String getTrainingDataObjectId() {
		return _TrainingDataObjectId;
	}

	public void setTrainingDataObjectId(String value) {
		_TrainingDataObjectId = value;
	}

	public Boolean getIsActive() {
		return _IsActive;
	}

	public void setIsActive(Boolean value) {
		_IsActive = value;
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

	public Integer getModelSize() {
		return _ModelSize;
	}

	public void setModelSize(Integer value) {
		_ModelSize = value;
	}

	public Date getRunDate() {
		return _RunDate;
	}

	public void setRunDate(Date value) {
		_RunDate = value;
	}

	public Integer getRunDurationSec() {
		return _RunDurationSec;
	}

	public void setRunDurationSec(Integer value) {
		_RunDurationSec = value;
	}

	public String getAppName() {
		return _AppName;
	}

	public void setAppName(String value) {
		_AppName = value;
	}

	public String getEngine() {
		return _Engine;
	}

	public void setEngine(String value) {
		_Engine = value;
	}

	public Integer getPersonId() {
		return _PersonId;
	}

	public void setPersonId(Integer value) {
		_PersonId = value;
	}

	public String getParams() {
		return _Params;
	}

	public void setParams(String value) {
		_Params = value;
	}

	public String getRootName() {
		return _RootName;
	}

	public void setRootName(String value) {
		_RootName = value;
	}

	public byte[] getAdvancedParams() {
		return _AdvancedParams;
	}

	public void setAdvancedParams(byte[] value) {
		_AdvancedParams = value;
	}

	/**
	 * Call this with the element that stands for the whole model. Its owner document creates the
	 * children, and its namespace URI is reused for each one. Fields are written in declaration
	 * order, so a CodecException on one field leaves the earlier children already appended and
	 * node partly filled.
	 */
	public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		// Elements must be created by the document that owns node, since DOM rejects appending a
		// node from another document.
		Document doc = node.getOwnerDocument();
		Object val;
		val = getTheId();
		// Null fields are skipped rather than written as empty elements; on a fresh instance
		// loadFromXml then leaves that field null, so it round-trips.
		if (val != null) {
			// appendChild returns the node it added, so the cast passes the just-created child
			// straight to the codec, which writes the value into it.
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "TheId")));
		}
		val = getTheName();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "TheName")));
		}
		val = getModelContent();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "ModelContent")));
		}
		val = getCreationDate();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "CreationDate")));
		}
		val = getTrainingDataObjectId();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "TrainingDataObjectId")));
		}
		val = getIsActive();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "IsActive")));
		}
		val = getTenantId();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "TenantId")));
		}
		val = getLang();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "Lang")));
		}
		val = getModelSize();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "ModelSize")));
		}
		val = getRunDate();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "RunDate")));
		}
		val = getRunDurationSec();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "RunDurationSec")));
		}
		val = getAppName();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "AppName")));
		}
		val = getEngine();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "Engine")));
		}
		val = getPersonId();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "PersonId")));
		}
		val = getParams();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "Params")));
		}
		val = getRootName();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "RootName")));
		}
		val = getAdvancedParams();
		if (val != null) {
			custCodec.objectToXml(val, (Element)node.appendChild(
						doc.createElementNS(node.getNamespaceURI(), "AdvancedParams")));
		}
	}

	/**
	 * Walks the direct children of node and fills the field whose name matches each one. Fields
	 * are not cleared first, so on a reused instance a field whose element is absent keeps its old
	 * value. If a name occurs twice, the later element wins because its setter runs last.
	 */
	public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
		for (Node child = node.getFirstChild(); child != null;
					child = child.getNextSibling()) {
			// For a DOM element the node name is its qualified name, prefix included. Text nodes,
			// comments and unknown names match no branch and are skipped.
			String childName = child.getNodeName();
			if (childName.equals("TheId")) {
				// The codec is asked for the type the setter expects, and the cast relies on it
				// returning that type or null.
				setTheId((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("TheName")) {
				setTheName((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("ModelContent")) {
				setModelContent((byte[]) custCodec.xmlToObject(child, byte[].class));
			}
			else if (childName.equals("CreationDate")) {
				setCreationDate((Date)custCodec.xmlToObject(child, Date.class));
			}
			else if (childName.equals("TrainingDataObjectId")) {
				setTrainingDataObjectId((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("IsActive")) {
				setIsActive((Boolean)custCodec.xmlToObject(child, Boolean.class));
			}
			else if (childName.equals("TenantId")) {
				setTenantId((Integer)custCodec.xmlToObject(child, Integer.class));
			}
			else if (childName.equals("Lang")) {
				setLang((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("ModelSize")) {
				setModelSize((Integer)custCodec.xmlToObject(child, Integer.class));
			}
			else if (childName.equals("RunDate")) {
				setRunDate((Date)custCodec.xmlToObject(child, Date.class));
			}
			else if (childName.equals("RunDurationSec")) {
				setRunDurationSec((Integer)custCodec.xmlToObject(child, Integer.class));
			}
			else if (childName.equals("AppName")) {
				setAppName((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("Engine")) {
				setEngine((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("PersonId")) {
				setPersonId((Integer)custCodec.xmlToObject(child, Integer.class));
			}
			else if (childName.equals("Params")) {
				setParams((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("RootName")) {
				setRootName((String)custCodec.xmlToObject(child, String.class));
			}
			else if (childName.equals("AdvancedParams")) {
				// A new field needs a branch here, an element in saveToXml, a line in toString and
				// a term in both equals and hashCode.
				setAdvancedParams((byte[]) custCodec.xmlToObject(child, byte[].class));
			}
		}
	}

	/**
	 * The first line holds the class name and " {" with no leading indent, since the caller places
	 * it. Then comes one line per non-null field at the indent plus two spaces, and finally the
	 * closing brace at the indent. Example with indent 0 and only TheId set: the class-name line,
	 * then "  TheId = " followed by the value rendered at depth 1, then "}".
	 */
	public String toString (int indent, boolean hideAllowed, boolean truncateLargeData) {
	    final StringBuilder sb = new StringBuilder(getClass().getName());
		sb.append(" {\n");

	    final StringBuilder ident_txt = createIndent(indent);
	    // May be null, in which case nothing is masked. When a field's name is in the set, its
	    // value is replaced by SUPRESSED, but the line still appears, so the field shows as set.
	    final LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);

		Object val;
		
		// The string passed to contains must equal the label text, or that field is not masked.
		// hideAllowed and truncateLargeData pass unchanged to the inherited per-value toString at
		// indent + 1.
		val = getTheId();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  TheId = ")
				.append(toString(atrSet != null && atrSet.contains("TheId") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getTheName();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  TheName = ")
				.append(toString(atrSet != null && atrSet.contains("TheName") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getModelContent();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  ModelContent = ")
				.append(toString(atrSet != null && atrSet.contains("ModelContent") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getCreationDate();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  CreationDate = ")
				.append(toString(atrSet != null && atrSet.contains("CreationDate") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getTrainingDataObjectId();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  TrainingDataObjectId = ")
				.append(toString(atrSet != null && atrSet.contains("TrainingDataObjectId") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getIsActive();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  IsActive = ")
				.append(toString(atrSet != null && atrSet.contains("IsActive") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getTenantId();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  TenantId = ")
				.append(toString(atrSet != null && atrSet.contains("TenantId") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getLang();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  Lang = ")
				.append(toString(atrSet != null && atrSet.contains("Lang") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getModelSize();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  ModelSize = ")
				.append(toString(atrSet != null && atrSet.contains("ModelSize") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getRunDate();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  RunDate = ")
				.append(toString(atrSet != null && atrSet.contains("RunDate") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getRunDurationSec();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  RunDurationSec = ")
				.append(toString(atrSet != null && atrSet.contains("RunDurationSec") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getAppName();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  AppName = ")
				.append(toString(atrSet != null && atrSet.contains("AppName") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getEngine();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  Engine = ")
				.append(toString(atrSet != null && atrSet.contains("Engine") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getPersonId();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  PersonId = ")
				.append(toString(atrSet != null && atrSet.contains("PersonId") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getParams();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  Params = ")
				.append(toString(atrSet != null && atrSet.contains("Params") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getRootName();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  RootName = ")
				.append(toString(atrSet != null && atrSet.contains("RootName") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		val = getAdvancedParams();
		if (val != null) {
			sb
				.append(ident_txt)
				.append("  AdvancedParams = ")
				.append(toString(atrSet != null && atrSet.contains("AdvancedParams") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData))
				.append("\n");
		}
		// Closes at the caller's indent, while nested values were rendered one level deeper.
		sb.append(ident_txt).append("}");
		return sb.toString();
	}

	/**
	 * Seeds with Model.class.hashCode() and folds each field in with the multiply-by-31 step, in
	 * the same order that equals checks them. The seed is the Class object's identity hash, so
	 * results differ between JVM runs and are not comparable across processes.
	 */
	public int hashCode() {
		int hashCode = Model.class.hashCode();
		// equals uses the same helper class, so each field added or removed must change both lists
		// together.
		hashCode = hashCode * 31 + CompareUtils.hashCode(getTheId());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getTheName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getModelContent());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getCreationDate());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getTrainingDataObjectId());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getIsActive());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getTenantId());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getLang());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getModelSize());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getRunDate());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getRunDurationSec());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getAppName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getEngine());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getPersonId());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getParams());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getRootName());
		hashCode = hashCode * 31 + CompareUtils.hashCode(getAdvancedParams());
		return hashCode;
	}

	/**
	 * Returns true only when obj is a Model and all seventeen fields match under
	 * CompareUtils.equals; the checks stop at the first field that differs.
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj == null)
			return false;
		// Compares exact runtime classes instead of using instanceof; for a final class the two
		// give the same result.
		if (this.getClass() != obj.getClass())
			return false;
		Model c = (Model) obj;
		if (!CompareUtils.equals(getTheId(), c.getTheId()))
			return false;
		if (!CompareUtils.equals(getTheName(), c.getTheName()))
			return false;
		if (!CompareUtils.equals(getModelContent(), c.getModelContent()))
			return false;
		if (!CompareUtils.equals(getCreationDate(), c.getCreationDate()))
			return false;
		if (!CompareUtils.equals(getTrainingDataObjectId(), c.getTrainingDataObjectId()))
			return false;
		if (!CompareUtils.equals(getIsActive(), c.getIsActive()))
			return false;
		if (!CompareUtils.equals(getTenantId(), c.getTenantId()))
			return false;
		if (!CompareUtils.equals(getLang(), c.getLang()))
			return false;
		if (!CompareUtils.equals(getModelSize(), c.getModelSize()))
			return false;
		if (!CompareUtils.equals(getRunDate(), c.getRunDate()))
			return false;
		if (!CompareUtils.equals(getRunDurationSec(), c.getRunDurationSec()))
			return false;
		if (!CompareUtils.equals(getAppName(), c.getAppName()))
			return false;
		if (!CompareUtils.equals(getEngine(), c.getEngine()))
			return false;
		if (!CompareUtils.equals(getPersonId(), c.getPersonId()))
			return false;
		if (!CompareUtils.equals(getParams(), c.getParams()))
			return false;
		if (!CompareUtils.equals(getRootName(), c.getRootName()))
			return false;
		if (!CompareUtils.equals(getAdvancedParams(), c.getAdvancedParams()))
			return false;
		return true;
	}
}
