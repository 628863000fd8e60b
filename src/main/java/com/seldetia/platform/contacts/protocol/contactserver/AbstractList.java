/*
 * Lists in the contact-server protocol share this ArrayList base, which adds nested, indented
 * printing and getBindingList, the view a parent object stores in its key-value pairs.
 * getBindingList chooses a pass by the exact runtime class. A DeleteAttributesList has entries
 * with the same attribute name merged, a SortCriteriaCollection may get its sort indexes
 * renumbered, and any other list is returned as is.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AbstractList<T> extends ArrayList<T> implements Printable {

	private static final long serialVersionUID = -6693904695522294384L;

	@Override
	public String toString() {
		return toString(0);
	}

	@Override
	public String toString(int indent) {
		StringBuilder sb = new StringBuilder();
		StringBuilder ind = AbstractPrintable.createIndent(indent);
		sb.append(getClass().getName()).append(" = {\n");
		// Each element prints as " [i] = value" after the indent, two spaces per level. A
		// Printable element is printed one level deeper and ends with a bare newline; any other
		// value ends with ",\n".
		for (int i = 0; i < size(); i++) {
			sb.append(ind).append(" [").append(i).append("] = ");
			Object val = get(i);
			if (val instanceof Printable) {
				sb.append(((Printable) val).toString(indent + 1)).append("\n");
			} else {
				sb.append(val).append(",\n");
			}
		}
		sb.append(ind).append("}");
		return sb.toString();
	}

    /**
     * Return itself or prepared copy (filter items for example).
     * This collection will be hold in a kv-pairs of the parent object.
     */
    public Iterable<T> getBindingList() {
        Class clazz = this.getClass();

		// Exact class equality is used, so subclasses of these two lists take the plain branch and
		// get the list itself.
		if (clazz == DeleteAttributesList.class) {
			return getDeleteAttributesBindingList();
		}
		else if (clazz == SortCriteriaCollection.class) {
			return getSortCriteriaCollection();
		}
		else {
			return this;
		}
    }

	private Iterable<T> getSortCriteriaCollection() {
		if (size() <= 0) {
			return this;
		}
		SortCriteriaCollection sourceList = (SortCriteriaCollection) this;

		// Check duplications with order
		int requiredIndex = 0;
		boolean flag = true;
		for (SortCriteria criteria : sourceList) {
			Integer index = criteria.getSortIndex();
			if (index != null) {
				if (requiredIndex != index) {
					return this;
				}
			}
			else {
				flag = false;
			}
			requiredIndex++;
		}

		if (flag) {
			return this;
		}

		SortCriteriaCollection dest = new SortCriteriaCollection();
		requiredIndex = 0;
		for (SortCriteria criteria : sourceList) {
			SortCriteria criteria1 = new SortCriteria();
			criteria1.setAttrName(criteria.getAttrName());
			criteria1.setSortOperator(criteria.getSortOperator());
			criteria1.setSortIndex(requiredIndex++);
			dest.add(criteria1);
		}
		return (Iterable<T>)dest;
	}

	private Iterable<T> getDeleteAttributesBindingList() {
        if (size() <= 0) {
            return this;
        }
        DeleteAttributesList sourceList = (DeleteAttributesList) this;

        // Check duplications
        boolean hasDuplication = false;
        LinkedHashMap<String, DeleteAttributesInfo> resultAttributes =
                new LinkedHashMap<String, DeleteAttributesInfo>(sourceList.size() * 2);
        for (DeleteAttributesInfo attr : sourceList) {
            if (resultAttributes.containsKey(attr.getAttrName())) {
                hasDuplication = true;
                break;
            }
            else {
                resultAttributes.put(attr.getAttrName(), attr);
            }
        }
        if (hasDuplication) {
            resultAttributes.clear();
            for (DeleteAttributesInfo attr : sourceList) {
                DeleteAttributesInfo resultAttribute = resultAttributes.get(attr.getAttrName());
                if (resultAttribute == null) {
                    resultAttribute = new DeleteAttributesInfo();
                    resultAttribute.setAttrName(attr.getAttrName());
                    resultAttribute.setAttrId(new StringList());
                    resultAttributes.put(attr.getAttrName(), resultAttribute);
                }
                resultAttribute.getAttrId().addAll(attr.getAttrId());
            }
            return (Iterable<T>)(Iterable)resultAttributes.values();
        }
        else {
            return this;
        }

    }

}
