/*
 * Checks that the login id in the current entity's field is not already taken. It runs the named
 * query with that login id and, for a saved entity, the entity's own id, and fails when the query
 * returns any row. validate resets the error state on every call and passes outright when there is
 * no entity or no field id. A SystemException raised during the query is wrapped in a
 * ValidationException.
 */
package com.core.cbx.user.validator;

import com.core.cbx.common.exception.SystemException;
import com.core.cbx.common.logging.CNTLogger;
import com.core.cbx.common.logging.LogFactory;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;
import com.core.cbx.validation.validator.AbstractValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UniqueUserIdValidator extends AbstractValidator {
	
	public static final String ERROR_ID = "08010002";
	public static final String ERROR_MESSAGE = "Field value already exists in domain";
	public static final String QUERY_ID = "findUserIdByLoginId";
	private static final CNTLogger LOGGER = LogFactory.getLogger(UniqueUserIdValidator.class);
	/**
	 * One static monitor shared by every instance, so uniqueness queries from this class run one
	 * at a time within a single JVM.
	 */
	private static final Object GLOBAL_UNIQUE_LOCK = new Object();

	@Override
	public ValidationError validate() throws ValidationException {
		// Both fields are reset on each call, so an error from an earlier run cannot leak into
		// this result.
		errorId = ERROR_ID;
		validationError = null;
		boolean result = true;
		LOGGER.debug("Uniqueness checking (in domain) for " + entityName + "." + fieldId);
		// Get field object from current entity
		if (currentEntity == null || StringUtils.isEmpty(fieldId)) {
			LOGGER.debug("The value for uniqueness checking is empty, return true");
			result = true;
		} else {
			// Stored in the inherited fieldData field before the query runs.
			fieldData = currentEntity.get(fieldId);
			try {
				result = isFieldInsensitivelyUnique(fieldId);
			} catch (SystemException e) {
				throw new ValidationException("000001", "validate()", e);
			}
		}
		LOGGER.debug("Validation result: " + result);
		// If the validation is failed, build validation error message
		if (!result) {
			buildValidationError();
		}
		return validationError;
	}
	
	protected String getErrorMessage() {
		return ERROR_MESSAGE;
	}
	
	private boolean isFieldInsensitivelyUnique(String fieldId) throws DataException {
		String loginId = currentEntity.getString(fieldId);
		String id = currentEntity.getId();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", loginId);
		// an existing user passes its own id to the query
		if(!currentEntity.isNewEntity()) {
			// A new entity sends only loginId, so any existing row with that login fails it.
			params.put("id", id);
		}
		synchronized (GLOBAL_UNIQUE_LOCK) {
			List<DynamicEntity> matched = DynamicEntityModel.findByQuery(QUERY_ID, params);
			// The login counts as unique exactly when the query matches no rows.
			return matched.isEmpty();
		}
	}
}
