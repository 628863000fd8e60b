/*
 * A list of Category entries in which each category can carry its own sub-list of categories and a
 * list of standard responses, so one instance can be the root of a tree. Each Category converts
 * itself to and from XML by handing its nested lists to the codec, which brings them back through
 * this same class for deeper levels. Printing, equality and hashing also walk the whole subtree.
 * The tree must be acyclic: a list that contains itself through a descendant would recurse on
 * every one of these operations.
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
 * List of categories, as the category marshaler binds them under SRLContent, ChildrenCategories
 * and Categories.
 */
public class CategoryList extends AbstractList<CategoryList.Category>
{

    /**
     * One category: its id, its sub-categories and its standard responses.
     */
    public static final class Category extends AbstractPrintable implements XmlSerializable, Printable {

        private static final String NAME = "Category";
        /**
         * Read from the factory description when the class loads; it keys the hidden-field lookup
         * with NAME.
         */
        private static final String PROTOCOL_NAME = ContactServerProtocolFactory.PROTOCOL_DESCRIPTION.getProtocolName();

        /**
         * This field, together with the two child lists below it, makes up the whole state
         * compared by equals and hashCode.
         */
        private String _CategoryId;

        public String getCategoryId() {
            return _CategoryId;
        }

        public void setCategoryId(String value) {
            _CategoryId = value;
        }

        /**
         * A category list nested inside a category; its own categories may nest further, to any
         * depth.
         */
        private CategoryList _ChildrenCategories;

        public CategoryList getChildrenCategories() {
            return _ChildrenCategories;
        }

        public void setChildrenCategories(CategoryList value) {
            _ChildrenCategories = value;
        }

        private StandardResponseList _ChildrenStdResponses;

        public StandardResponseList getChildrenStdResponses() {
            return _ChildrenStdResponses;
        }

        public void setChildrenStdResponses(StandardResponseList value) {
            _ChildrenStdResponses = value;
        }

        /**
         * Fields are written in a fixed order: id, sub-categories, standard responses. Null fields
         * are left out, so an empty child list still produces an element while a null list
         * produces none.
         */
        public void saveToXml(UCSCustomCodec custCodec, Node node) throws CodecException {
            Document doc = node.getOwnerDocument();
            Object val;
            val = getCategoryId();
            if (val != null) {
                custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "CategoryId")));
            }
            val = getChildrenCategories();
            if (val != null) {
                // The sub-category list is passed to the codec as one element; the codec writes
                // each nested category through that category's own saveToXml.
                custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "ChildrenCategories")));
            }
            val = getChildrenStdResponses();
            if (val != null) {
                custCodec.objectToXml(val, (Element) node.appendChild(doc.createElementNS(node.getNamespaceURI(), "ChildrenStdResponses")));
            }
        }

        /**
         * Reads direct children by name in any order. An unknown element is skipped, and a
         * repeated element keeps the last value decoded.
         */
        public void loadFromXml(UCSCustomCodec custCodec, Node node) throws CodecException {
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                String childName = child.getNodeName();
                if (childName.equals("CategoryId")) {
                    setCategoryId((String) custCodec.xmlToObject(child, String.class));
                }
                else if (childName.equals("ChildrenCategories")) {
                    // Decoding as CategoryList lets the codec rebuild the next level of the tree,
                    // which recurses until a category with no ChildrenCategories element is
                    // reached.
                    setChildrenCategories((CategoryList) custCodec.xmlToObject(child, CategoryList.class));
                }
                else if (childName.equals("ChildrenStdResponses")) {
                    setChildrenStdResponses((StandardResponseList) custCodec.xmlToObject(child, StandardResponseList.class));
                }
            }
        }

        public String toString(int indent, boolean hideAllowed, boolean truncateLargeData) {
            StringBuilder sb = new StringBuilder(getClass().getName());
            sb.append(" {\n");
            StringBuilder ident_txt = AbstractPrintable.createIndent(indent);
            // Masking applies per field name. Hiding ChildrenCategories hides the whole subtree,
            // not just one level.
            LogHiddenAttributes.AttributeSet atrSet = ToStringHelper.getHiddenAttributes(PROTOCOL_NAME, NAME);
            Object val;
            val = getCategoryId();
            if (val != null) {
                sb.append(ident_txt).append("  CategoryId = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("CategoryId") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
            }
            val = getChildrenCategories();
            if (val != null) {
                // Sub-categories print one indent level deeper, so each tree level shifts right by
                // one indent.
                sb.append(ident_txt).append("  ChildrenCategories = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("ChildrenCategories") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
            }
            val = getChildrenStdResponses();
            if (val != null) {
                sb.append(ident_txt).append("  ChildrenStdResponses = ").append(AbstractPrintable.toString(atrSet != null && atrSet.contains("ChildrenStdResponses") ? SUPRESSED : val, indent + 1, hideAllowed, truncateLargeData)).append("\n");
            }
            sb.append(ident_txt).append("}");
            return sb.toString();
        }

        @Override
        public int hashCode() {
            int hashCode = Category.class.hashCode();
            hashCode = hashCode * 31 + CompareUtils.hashCode(getCategoryId());
            // Hashing a category folds in the hashes of all its descendants, so its cost is
            // proportional to the size of the subtree.
            hashCode = hashCode * 31 + CompareUtils.hashCode(getChildrenCategories());
            hashCode = hashCode * 31 + CompareUtils.hashCode(getChildrenStdResponses());
            return hashCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Category c = (Category) obj;
            if (!CompareUtils.equals(getCategoryId(), c.getCategoryId())) {
                return false;
            }
            // Equality compares sub-category lists recursively; two trees are equal only when
            // every level matches.
            if (!CompareUtils.equals(getChildrenCategories(), c.getChildrenCategories())) {
                return false;
            }
            // Standard responses are compared last, so a mismatch in the id or in the
            // sub-categories returns false before they are examined.
            if (!CompareUtils.equals(getChildrenStdResponses(), c.getChildrenStdResponses())) {
                return false;
            }
            return true;
        }
    }
}
