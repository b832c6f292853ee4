/*
 * Before save-and-confirm, fills a blank status with official and clears the header's address and
 * contact fields. It then checks that addresses, contacts and facts each have a default row, and
 * copies the default address and contact back into the header. Clearing comes before copying, so a
 * list without a default row leaves those header fields blank rather than stale. process clears
 * the vendor's fact and customer caches before the parent saves.
 */
package com.core.cbx.vendor.action;

import com.core.cbx.action.SaveAndConfirmMasterAction;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.data.entity.DynamicEntity;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class SaveAndConfirmAction extends SaveAndConfirmMasterAction {
	
	@Override
	protected void preprocess(SaveAndConfirm actionContext) throws ActionException {
		DynamicEntity entity = actionContext.getDoc();
		this.updateWorkFlowStatus(entity);
		this.removeHeaderVendorInfo(entity);
		this.validateAddress(entity);
		this.validateContact(entity);
		this.validateFact(entity);
		// The parent's preprocess runs last, so it sees the header already rebuilt from the
		// default rows.
		super.preprocess(actionContext);
	}
	
	private void updateWorkFlowStatus(DynamicEntity doc) {
		// isBlank also treats a whitespace-only status as missing, so such a status becomes
		// official.
		if (StringUtils.isBlank(doc.getString("status"))) {
			doc.putValue("status", "official");
		}
	}
	
	private void removeHeaderVendorInfo(DynamicEntity entity) {
		// The remark fields addressRemarks and contactRemarks are not cleared here; they change
		// only when a default row is copied.
		entity.putValue("address1", "");
		entity.putValue("address2", "");
		entity.putValue("address3", "");
		entity.putValue("address4", "");
		entity.putValue("city", "");
		entity.putValue("state", "");
		entity.putValue("postalCode", "");
		// country is cleared to null rather than to an empty string, matching setDefaultAddress,
		// which copies the raw country value instead of its string form.
		entity.putValue("country", null);
		entity.putValue("contactName", "");
		entity.putValue("telNo", "");
		entity.putValue("mobileNo", "");
		entity.putValue("faxNo", "");
		entity.putValue("email", "");
		
	}
	
	private void validateFact(DynamicEntity entity) {
		List<DynamicEntity> factList = (List<DynamicEntity>) entity.get("facts");
		// The result is not used; facts only go through the check, and no header field is copied
		// from them.
		BusinessUtil.checkHasDefaultRow(entity, factList, "isDefaultFact");
	}
	
	private void validateAddress(DynamicEntity entity) {
		List<DynamicEntity> addressList = (List<DynamicEntity>) entity.get("addresses");
		// Header address fields are refilled only when checkHasDefaultRow returns true; otherwise
		// they stay cleared.
		boolean hasDefaultAddress = BusinessUtil.checkHasDefaultRow(entity, addressList, "isDefault");
		if (hasDefaultAddress) {
			setDefaultAddress(entity, addressList);
		}
	}
	
	private void setDefaultAddress(DynamicEntity entity, List<DynamicEntity> addressList) {
		// Every non-deleted row whose isDefault reads as true is copied, so if several rows
		// qualify, the last one in list order wins.
		for (DynamicEntity address : addressList) {
			if(address.isDeletedEntity()) continue;
			// ObjectUtils.toString turns null into an empty string, so a missing flag never equals
			// true and missing fields become empty strings.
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
				// The title name and a space lead only when a title entity is present: title Mr,
				// first name A and last name B give "Mr A B", and no title gives "A B".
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
	protected void process(SaveAndConfirm actionContext) throws ActionException {
		DynamicEntity entity = actionContext.getDoc();
		
		// clean the caches related to the vendor's facts and custs
		VendorCleanCacheHelper.cleanRelatedFactCache(entity);
		VendorCleanCacheHelper.cleanRelatedCustCache(entity);
		
		// Caches are cleared before super.process performs the save.
		super.process(actionContext);
	}
}
