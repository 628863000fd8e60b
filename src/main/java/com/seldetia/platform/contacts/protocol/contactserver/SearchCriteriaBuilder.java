/*
 * Static helpers that assemble search criteria trees. One build overload wraps a single name,
 * operator and value test in a one-element collection. The other wraps each given collection in
 * its own complex criterion, all sharing one prefix, and the results of the first can be passed to
 * the second.
 */
package com.seldetia.platform.contacts.protocol.contactserver;

import java.util.Arrays;

public class SearchCriteriaBuilder {
	public static SearchCriteriaCollection build(String name, Operators operator, String value) {
		SimpleSearchCriteria result = new SimpleSearchCriteria();

		result.setAttrName(name);
		result.setOperator(operator);
		result.setAttrValue(value);

		return asCriteriaCollection(result);
	}

	/**
	 * Each argument becomes a separate ComplexSearchCriteria, so two collections give two
	 * siblings. Zero arguments give an empty collection.
	 */
	public static SearchCriteriaCollection build(Prefixes prefix, SearchCriteriaCollection... criterias) {
		SearchCriteriaCollection result = new SearchCriteriaCollection();

		for (SearchCriteriaCollection collection : criterias) {
			ComplexSearchCriteria complex = new ComplexSearchCriteria();
			complex.setPrefix(prefix);
			complex.setCriterias(collection);

			result.add(complex);
		}

		return result;
	}

	private static SearchCriteriaCollection asCriteriaCollection(BaseSearchCriteria... criteria) {
		SearchCriteriaCollection criteriaCollection = new SearchCriteriaCollection();
		criteriaCollection.addAll(Arrays.asList(criteria));

		return criteriaCollection;
	}
}
