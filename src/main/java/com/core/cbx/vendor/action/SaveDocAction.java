/*
 * Before a plain save, lets the parent preprocess first, then clears the header address and
 * contact fields and rebuilds them from the default address and contact rows. It also checks that
 * addresses, contacts and facts each have a default row. Unlike SaveAndConfirmAction, the parent
 * runs before these steps, and a new document gets status official through getDefaultStatusWhenNew
 * rather than a blank-status check. process clears the vendor's fact and customer caches before
 * the parent saves.
 */
package com.core.cbx.vendor.action;

import com.core.cbx.action.SaveMasterDocAction;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;

public class SaveDocAction extends SaveMasterDocAction {

	@Override
	protected void preprocess(SaveDoc actionContext) throws ActionException {
		// super.preprocess runs first here, so the header fields it sees are the ones submitted,
		// not yet rebuilt.
		super.preprocess(actionContext);
		DynamicEntity entity = actionContext.getDoc();
		// Clearing must precede the two copy steps, so a list with no default row leaves the
		// header blank instead of holding old values.
		this.removeHeaderVendorInfo(entity);
		this.validateAddress(entity);
		this.validateContact(entity);
		this.validateFact(entity);
	}
	
	@Override
	protected void process(SaveDoc actionContext) throws ActionException {
		DynamicEntity entity = actionContext.getDoc();
		
		// clean the caches related to the vendor's facts and custs
		VendorCleanCacheHelper.cleanRelatedFactCache(entity);
		VendorCleanCacheHelper.cleanRelatedCustCache(entity);
		
		// The cache cleanup happens before super.process performs the save.
		super.process(actionContext);
	}
	
	private void removeHeaderVendorInfo(DynamicEntity entity) {
		entity.putValue("address1", "");
		entity.putValue("address2", "");
		entity.putValue("address3", "");
		entity.putValue("address4", "");
		entity.putValue("city", "");
		entity.putValue("state", "");
		entity.putValue("postalCode", "");
		// country is cleared to null rather than to an empty string, since the copy step stores
		// the raw country value.
		entity.putValue("country", null);
		entity.putValue("contactName", "");
		entity.putValue("telNo", "");
		entity.putValue("mobileNo", "");
		entity.putValue("faxNo", "");
		entity.putValue("email", "");
		
	}
	
	private void validateFact(DynamicEntity entity) {
		List<DynamicEntity> factList = (List<DynamicEntity>) entity.get("facts");
		// Only the check matters for facts; its result is ignored and no header field is taken
		// from the fact rows.
		BusinessUtil.checkHasDefaultRow(entity, factList, "isDefaultFact");
	}
	
	private void validateAddress(DynamicEntity entity) {
		List<DynamicEntity> addressList = (List<DynamicEntity>) entity.get("addresses");
		// The header address is refilled only when a default row is reported; addressRemarks is
		// never cleared and keeps its value otherwise.
		boolean hasDefaultAddress = BusinessUtil.checkHasDefaultRow(entity, addressList, "isDefault");
		if (hasDefaultAddress) {
			setDefaultAddress(entity, addressList);
		}
	}
	
	private void setDefaultAddress(DynamicEntity entity, List<DynamicEntity> addressList) {
		// Deleted rows are skipped, and if several rows are flagged default, the last one in list
		// order overwrites the earlier ones.
		for (DynamicEntity address : addressList) {
			if(address.isDeletedEntity()) continue;
			// A null isDefault becomes an empty string and never equals true, and each null field
			// is copied as an empty string.
			if (ObjectUtils.toString(address.get("isDefault")).equals("true")) {
				entity.putValue("address1", ObjectUtils.toString(address.get("address1")));
				entity.putValue("address2", ObjectUtils.toString(address.get("address2")));
				entity.putValue("address3", ObjectUtils.toString(address.get("address3")));
				entity.putValue("address4", ObjectUtils.toString(address.get("address4")));
				entity.putValue("city", ObjectUtils.toString(address.get("city")));
				entity.putValue("state", ObjectUtils.toString(address.get("state")));
				entity.putValue("postalCode", ObjectUtils.toString(address.get("postalCode")));
				entity.putValue("country", address.get("country"));
				entity.putValue("addressRemarks", ObjectUtils.toString(address.get("remarks")));
			}
		}
	}
	
	private void validateContact(DynamicEntity entity) {
		List<DynamicEntity> contactList = (List<DynamicEntity>) entity.get("contacts");
		boolean hasDefaultContact = BusinessUtil.checkHasDefaultRow(entity, contactList, "isDefault");
		if (hasDefaultContact) {
			setDefaultContact(entity, contactList);
		}
	}
	
	private void setDefaultContact(DynamicEntity entity, List<DynamicEntity> contactList) {
		for (DynamicEntity contact : contactList) {
			if(contact.isDeletedEntity()) continue;
			if (ObjectUtils.toString(contact.get("isDefault")).equals("true")) {
				DynamicEntity title = contact.getEntity("title");
				// The name is built as an optional title name plus a space, then first name, a
				// space, and last name; with no title, first A and last B give "A B".
				entity.putValue("contactName", (title == null ? "" : title.getString("name") + " ") 
						+ ObjectUtils.toString(contact.get("firstName")) + " " + ObjectUtils.toString(contact.get("lastName")));
				entity.putValue("telNo", ObjectUtils.toString(contact.get("telNo")));
				entity.putValue("mobileNo", ObjectUtils.toString(contact.get("mobileNo")));
				entity.putValue("faxNo", ObjectUtils.toString(contact.get("faxNo")));
				entity.putValue("email", ObjectUtils.toString(contact.get("email")));
				entity.putValue("contactRemarks", ObjectUtils.toString(contact.get("remarks")));
			}
		}
	}

	@Override
	protected String getDefaultStatusWhenNew() {
		// Returned as the status a newly created document starts with.
		return "official";
	}
	
}
