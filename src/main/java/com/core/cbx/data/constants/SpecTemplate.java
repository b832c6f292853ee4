/*
 * Holds the string keys for the spec template module as compile-time constants: upper-case-first
 * names for the template entity and its history, detail and rule records, lower-case-first field
 * identifiers, a module id, and nested status groups. Many keys hold the same values as their
 * namesakes in ShipmentBooking, so strings from either interface compare equal at runtime.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * As an interface, every field is implicitly public, static and final, so keys are used as
 * SpecTemplate.NAME with no instance.
 */
public interface SpecTemplate {

    /**
     * The four entity names all start with the upper-case stem SpecTemplate.
     */
    String ENTITY_NAME_SPEC_TEMPLATE = "SpecTemplate";

    String ENTITY_NAME_SPEC_TEMPLATE_HISTORY = "SpecTemplateHistory";

    String ENTITY_NAME_SPEC_TEMPLATE_DETAIL = "SpecTemplateDetail";

    String ENTITY_NAME_SPEC_TEMPLATE_RULE = "SpecTemplateRule";

    String ID = "id";

    String PATH = "path";

    String SEQ_NO = "seqNo";

    String PARENT_ID = "parentId";

    /**
     * SPEC_TEMPLATE_DETAIL and SPEC_TEMPLATE_RULE hold the same words as
     * ENTITY_NAME_SPEC_TEMPLATE_DETAIL and ENTITY_NAME_SPEC_TEMPLATE_RULE with a lower-case first
     * letter, so each pair differs only in that case.
     */
    String SPEC_TEMPLATE_DETAIL = "specTemplateDetail";

    String SPEC_TEMPLATE_RULE = "specTemplateRule";

    String DISABLED = "disabled";

    String TRACKING_LEVEL = "trackingLevel";

    String DETAIL = "detail";

    String ITEM_ENTITY_NAME = "itemEntityName";

    String ITEM_ID = "itemId";

    String ITEM_REVISION = "itemRevision";

    String CONDITION = "condition";

    String DOMAIN_ID = "domainId";

    String HUB_DOMAIN_ID = "hubDomainId";

    String REVISION = "revision";

    String FIELD_ID = "fieldId";

    String OPERATION = "operation";

    String VALUE_BEFORE = "valueBefore";

    String VALUE_AFTER = "valueAfter";

    String STATUS = "status";

    String DOC_STATUS = "docStatus";

    String EDITING_STATUS = "editingStatus";

    String INTERNAL_SEQ_NO = "internalSeqNo";

    String VERSION = "version";

    String IS_LATEST = "isLatest";

    String IS_FOR_REFERENCE = "isForReference";

    String DOC_VERSION = "docVersion";

    String DOC_REVISION = "docRevision";

    String REF_NO = "refNo";

    String REF_VALUE = "refValue";

    String CREATED_ON = "createdOn";

    String CREATE_USER = "createUser";

    String CREATE_USER_NAME = "createUserName";

    String UPDATED_ON = "updatedOn";

    String UPDATE_USER = "updateUser";

    String UPDATE_USER_NAME = "updateUserName";

    String ENTITY_VERSION = "entityVersion";

    String INTEGRATION_SOURCE = "integrationSource";

    String INTEGRATION_STATUS = "integrationStatus";

    String INTEGRATION_NOTE = "integrationNote";

    String TYPE = "type";

    String SPEC_TYPE = "specType";

    String SPEC_SUB_TYPE = "specSubType";

    String NAME = "name";

    String CODE = "code";

    String DESCRIPTION = "description";

    String PRIORITY = "priority";

    /**
     * Hierarchy keys here come only as a base key and a _FULL_LINEAGE key, without the _REF, _REF2
     * and _VER keys that ShipmentBooking declares for the same stems; the full-lineage values
     * match those there exactly.
     */
    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";

    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";

    String CUST_HCL1 = "custHcl1";

    String CUST_HCL1_FULL_LINEAGE = "custHcl1FullLineage";

    String CUST_HCL2 = "custHcl2";

    String CUST_HCL2_FULL_LINEAGE = "custHcl2FullLineage";

    String CUST_HCL3 = "custHcl3";

    String CUST_HCL3_FULL_LINEAGE = "custHcl3FullLineage";

    String CUST_HCL4 = "custHcl4";

    String CUST_HCL4_FULL_LINEAGE = "custHcl4FullLineage";

    String CUST_HCL5 = "custHcl5";

    String CUST_HCL5_FULL_LINEAGE = "custHcl5FullLineage";

    /**
     * Custom slots run from 1 to 7 without zero padding and carry the same names and values as in
     * ShipmentBooking; only the codelist slots have a _NAME partner.
     */
    String CUST_CODELIST1 = "custCodelist1";

    String CUST_CODELIST1_NAME = "custCodelist1Name";

    String CUST_CODELIST2 = "custCodelist2";

    String CUST_CODELIST2_NAME = "custCodelist2Name";

    String CUST_CODELIST3 = "custCodelist3";

    String CUST_CODELIST3_NAME = "custCodelist3Name";

    String CUST_CODELIST4 = "custCodelist4";

    String CUST_CODELIST4_NAME = "custCodelist4Name";

    String CUST_CODELIST5 = "custCodelist5";

    String CUST_CODELIST5_NAME = "custCodelist5Name";

    String CUST_CODELIST6 = "custCodelist6";

    String CUST_CODELIST6_NAME = "custCodelist6Name";

    String CUST_CODELIST7 = "custCodelist7";

    String CUST_CODELIST7_NAME = "custCodelist7Name";

    String CUST_TEXT1 = "custText1";

    String CUST_TEXT2 = "custText2";

    String CUST_TEXT3 = "custText3";

    String CUST_TEXT4 = "custText4";

    String CUST_TEXT5 = "custText5";

    String CUST_TEXT6 = "custText6";

    String CUST_TEXT7 = "custText7";

    String CUST_NUMBER1 = "custNumber1";

    String CUST_NUMBER2 = "custNumber2";

    String CUST_NUMBER3 = "custNumber3";

    String CUST_NUMBER4 = "custNumber4";

    String CUST_NUMBER5 = "custNumber5";

    String CUST_NUMBER6 = "custNumber6";

    String CUST_NUMBER7 = "custNumber7";

    String CUST_DATE1 = "custDate1";

    String CUST_DATE2 = "custDate2";

    String CUST_DATE3 = "custDate3";

    String CUST_DATE4 = "custDate4";

    String CUST_DATE5 = "custDate5";

    String CUST_DATE6 = "custDate6";

    String CUST_DATE7 = "custDate7";

    String CUST_DECIMAL1 = "custDecimal1";

    String CUST_DECIMAL2 = "custDecimal2";

    String CUST_DECIMAL3 = "custDecimal3";

    String CUST_DECIMAL4 = "custDecimal4";

    String CUST_DECIMAL5 = "custDecimal5";

    String CUST_DECIMAL6 = "custDecimal6";

    String CUST_DECIMAL7 = "custDecimal7";

    String CUST_MEMO_TEXT1 = "custMemoText1";

    String CUST_MEMO_TEXT2 = "custMemoText2";

    String CUST_MEMO_TEXT3 = "custMemoText3";

    String CUST_MEMO_TEXT4 = "custMemoText4";

    String CUST_MEMO_TEXT5 = "custMemoText5";

    String CUST_MEMO_TEXT6 = "custMemoText6";

    String CUST_MEMO_TEXT7 = "custMemoText7";

    String FILE_ID = "fileId";

    /**
     * Differs from ENTITY_NAME_SPEC_TEMPLATE only in the case of the first letter, so the module
     * id and the entity name are not interchangeable.
     */
    String MODULE_ID = "specTemplate";

    /**
     * Declares only ten custom slots with two-digit numbers, customStatus01 to customStatus10;
     * unlike ShipmentBooking.WorkflowStatus, it has no OFFICIAL or DRAFT value.
     */
    interface WorkflowStatus {

        String CUSTOM_STATUS01 = "customStatus01";

        String CUSTOM_STATUS02 = "customStatus02";

        String CUSTOM_STATUS03 = "customStatus03";

        String CUSTOM_STATUS04 = "customStatus04";

        String CUSTOM_STATUS05 = "customStatus05";

        String CUSTOM_STATUS06 = "customStatus06";

        String CUSTOM_STATUS07 = "customStatus07";

        String CUSTOM_STATUS08 = "customStatus08";

        String CUSTOM_STATUS09 = "customStatus09";

        String CUSTOM_STATUS10 = "customStatus10";
    }

    /**
     * Adds no constants; the document status values inherited from EntityConstants.DocStatus are
     * reachable as SpecTemplate.DocStatus followed by the inherited name.
     */
    interface DocStatus extends EntityConstants.DocStatus {
    }

    /**
     * Likewise exposes the values inherited from EntityConstants.EditingStatus under
     * SpecTemplate.EditingStatus without declaring any of its own.
     */
    interface EditingStatus extends EntityConstants.EditingStatus {
    }
}
