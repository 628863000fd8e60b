/*
 * Builds the marshal manager for contact-server messages by registering, in its constructor, a
 * handler for each attribute name in each direction. During marshal and unmarshal, the handler
 * registered for an attribute's key converts it and reports whether it processed it. Some handlers
 * receive this manager, so nested lists go through the same registry.
 */
package com.seldetia.platform.contacts.protocol.runtime;

import com.seldetia.platform.commons.GEnum;
import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.protocol.ProtocolException;
import com.seldetia.platform.contacts.protocol.contactserver.Operators;
import com.seldetia.platform.contacts.protocol.contactserver.Prefixes;

import java.util.Collection;

public class UcsCustomMarshalManager extends CustomMarshalManager {

	/**
	 * Both overrides only delegate to the base manager; the registrations in the constructor are
	 * what set this class apart.
	 */
	@Override
	public KeyValueCollection marshal(KeyValueCollection internalFormat)
			throws ProtocolException {
		return super.marshal(internalFormat);
	}

	@Override
	public KeyValueCollection unmarshal(KeyValueCollection externalFormat)
			throws ProtocolException {
		return super.unmarshal(externalFormat);
	}

	public UcsCustomMarshalManager() {
		// One search-criteria handler serves many keys, and it receives this manager.
		CustomMarshaling search = new CustomMarshaler(this);
		addMarshaler("SearchCriteria", search);
		addUnmarshaler("SearchCriteria", search);

		// Criterias, Prefix and SimpleOperator are registered for marshalling only. For
		// unmarshalling, the search handler is registered under every Prefixes and Operators value
		// name instead.
		addMarshaler("Criterias", search);
		addMarshaler("Prefix", search); 
		addMarshaler("SimpleOperator", search);
		
		// Each Prefixes value is registered under its external name from Prefixes.fromEnum, so the
		// set of keys follows the enumeration's values.
		Collection<Prefixes> values = GEnum.values(Prefixes.class);
		for (Prefixes val : values) {
			addUnmarshaler(Prefixes.fromEnum(val), search);
        }		
		
		Collection<Operators> operators = GEnum.values(Operators.class);

        for (Operators val : operators) {
            addUnmarshaler(Operators.fromEnum(val), search);
        }
		
		//Sort Criteria
		CustomMarshaling sort = new SortCriteriaCollectionCustomMarshaler();
		// The sort handler keeps no state, so one instance serves both directions.
		addMarshaler("SortCriteria", sort); //$NON-NLS-1$
		addUnmarshaler("SortCriteria", sort); //$NON-NLS-1$
		
		//AttributeList
		CustomMarshaling al = new AttributeListCustomMarshaler();
        addMarshaler("AttributeList", al); //$NON-NLS-1$
        addUnmarshaler("AttributeList", al); //$NON-NLS-1$

        CustomMarshaling tmp = new ContactDataListCustomMarshaler(); 
		addMarshaler("ContactData", tmp); //$NON-NLS-1$
		addUnmarshaler("ContactData", tmp); //$NON-NLS-1$
		
		tmp = new ContactInteractionListCustomMarshaler(); 
		addMarshaler("ContactInteractions", tmp); //$NON-NLS-1$
		addUnmarshaler("ContactInteractions", tmp); //$NON-NLS-1$
		
		//AttributesList
		CustomMarshaling attributesList = new AttributesListCustomMarshaler();
        // One attributes handler serves the plain, update and insert attribute lists.
        addMarshaler("Attributes", attributesList); //$NON-NLS-1$
        addUnmarshaler("Attributes", attributesList); //$NON-NLS-1$
        addMarshaler("UpdateAttributes", attributesList); //$NON-NLS-1$
        addUnmarshaler("UpdateAttributes", attributesList); //$NON-NLS-1$
        addMarshaler("InsertAttributes", attributesList); //$NON-NLS-1$
        addUnmarshaler("InsertAttributes", attributesList); //$NON-NLS-1$
        
        //DeleteAttributes
        CustomMarshaling dal = new DeleteAttributesListCustomMarshaler();
        addMarshaler("DeleteAttributes", dal);
        addUnmarshaler("DeleteAttributes", dal);
        
        //MergeData
        CustomMarshaling ml = new MergeDataDetailsListCustomMarshaler();
        addMarshaler("MergeData", ml);
        addUnmarshaler("MergeData", ml);
        
        //CategoryList
        CustomMarshaling cl = new CategoryListCustomMarshaler(this);
        addMarshaler("SRLContent", cl); //$NON-NLS-1$
        addUnmarshaler("SRLContent", cl); //$NON-NLS-1$
        addMarshaler("ChildrenCategories", cl); //$NON-NLS-1$
        addUnmarshaler("ChildrenCategories", cl); //$NON-NLS-1$
        
        addMarshaler("ChildrenStdResponses", cl); //$NON-NLS-1$
        addUnmarshaler("ChildrenStdResponses", cl); //$NON-NLS-1$
        
        addMarshaler("Categories", cl); //$NON-NLS-1$
        addUnmarshaler("Categories", cl); //$NON-NLS-1$
        
        //Attachments
        CustomMarshaling at = new AttachmentListCustomMarshaler();
        addMarshaler("Attachments", at); //$NON-NLS-1$
        addUnmarshaler("Attachments", at); //$NON-NLS-1$
        
        //IdList
        IdListCustomMarshaler idl = new IdListCustomMarshaler();
        addMarshaler("IdList", idl); //$NON-NLS-1$
        addUnmarshaler("IdList", idl); //$NON-NLS-1$
        
        //InteractionDataList
        InteractionDataListCustomMarshaler idlcm = new InteractionDataListCustomMarshaler();
        addMarshaler("InteractionData", idlcm); //$NON-NLS-1$
        addUnmarshaler("InteractionData", idlcm); //$NON-NLS-1$
        
        //DocumentList
        DocumentListCustomMarshaler dlcm = new DocumentListCustomMarshaler();
        addMarshaler("Documents", dlcm); //$NON-NLS-1$
        addUnmarshaler("Documents", dlcm); //$NON-NLS-1$
        
        //DatabaseInfoList
        DatabaseInfoListCustomMarshaler dblcm = new DatabaseInfoListCustomMarshaler();
        addMarshaler("Database", dblcm); //$NON-NLS-1$
        addUnmarshaler("Database", dblcm); //$NON-NLS-1$
        
        //PortInfoList
        PortInfoListCustomMarshaler pilcm = new PortInfoListCustomMarshaler();
        // When marshalling, Ports records build up in the outgoing Ports list across calls.
        addMarshaler("Ports", pilcm); //$NON-NLS-1$
        addUnmarshaler("Ports", pilcm); //$NON-NLS-1$
        
        //IndexList
        IndexListCustomMarshaler ilcm = new IndexListCustomMarshaler();
        addMarshaler("Indexes", ilcm); //$NON-NLS-1$
        addUnmarshaler("Indexes", ilcm); //$NON-NLS-1$
        
        //StandardResponse
        StandardResponseMarshaler sr = new StandardResponseMarshaler(this);
        addMarshaler("StandardResponse", sr); //$NON-NLS-1$
        addUnmarshaler("StandardResponse", sr); //$NON-NLS-1$
        
        //SourceContact and DestinationContact
        GetMergeDetailCustomMarshaler gmd = new GetMergeDetailCustomMarshaler();
        addMarshaler("SourceContact", gmd); //$NON-NLS-1$
        addUnmarshaler("SourceContact", gmd); //$NON-NLS-1$
        addMarshaler("DestinationContact", gmd); //$NON-NLS-1$
        addUnmarshaler("DestinationContact", gmd); //$NON-NLS-1$
        
	}
}
