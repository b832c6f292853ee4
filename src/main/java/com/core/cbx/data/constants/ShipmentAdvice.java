/*
 * Declares only String constants and has no behavior. There are ten entity names, a long run of
 * field keys, and three nested groups of status values. EditingStatus and DocStatus declare
 * nothing themselves and inherit their constants from EntityConstants, while WorkflowStatus lists
 * its own sixteen values. Each value is a compile-time constant, so Java copies it into every
 * class that reads it; after changing a value, recompile all callers or they keep the old string.
 * Interface fields are implicitly public, static and final, so no instance, setup or call order is
 * involved.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Callers that compare these strings against runtime data must use equals. A string read or built
 * at runtime is not guaranteed to be the same object as the interned literal here, even though ==
 * between two literals happens to work.
 */
public interface ShipmentAdvice {
    /**
     * Declares no members, so ShipmentAdvice.EditingStatus.X reaches the field X inherited from
     * EntityConstants.EditingStatus. A field added here with the same name would hide the
     * inherited one for every reference made through this interface.
     */
    public interface EditingStatus extends EntityConstants.EditingStatus {
    }

    /**
     * Follows the same pattern as EditingStatus. The values live in EntityConstants.DocStatus and
     * are reached here by inheritance, so callers can use the ShipmentAdvice name while the
     * strings stay identical to the inherited ones.
     */
    public interface DocStatus extends EntityConstants.DocStatus {
    }


    /**
     * Unlike the two groups above, this extends nothing, so only the sixteen values declared here
     * are reachable through it. Declaration order has no meaning in Java, so the listing order
     * implies no sequence of states. Any ordering of the workflow has to come from the code that
     * reads these values.
     */
    public interface WorkflowStatus {
        /**
         * The explicit public static final modifiers have the same effect as the implicit ones on
         * the top-level constants below.
         */
        public static final String CUSTOM_STATUS03 = "customStatus03";
        public static final String CUSTOM_STATUS02 = "customStatus02";
        /**
         * The ten numbered custom values run from customStatus01 to customStatus10 with two-digit
         * suffixes, so a stored value of customStatus1 matches none of them.
         */
        public static final String CUSTOM_STATUS01 = "customStatus01";
        public static final String ALL_INVOICE_ISSUED = "allInvoiceIssued";
        public static final String CUSTOM_STATUS07 = "customStatus07";
        public static final String CUSTOMS_FILING_ACCEPTED = "customsFilingAccepted";
        public static final String CUSTOM_STATUS06 = "customStatus06";
        public static final String CUSTOM_STATUS05 = "customStatus05";
        public static final String CUSTOM_STATUS04 = "customStatus04";
        public static final String DOCUMENTS_UPLOADED = "documentsUploaded";
        public static final String CUSTOM_STATUS09 = "customStatus09";
        public static final String CUSTOM_STATUS08 = "customStatus08";
        public static final String SHIPMENT_CLOSED = "shipmentClosed";
        public static final String SHIPMENT_ON_BOARD = "shipmentOnBoard";
        /**
         * Values are case-sensitive under equals. A stored status of Draft does not equal DRAFT,
         * whose value is draft.
         */
        public static final String DRAFT = "draft";
        public static final String CUSTOM_STATUS10 = "customStatus10";
    }


    /**
     * Entity names are PascalCase, unlike the camelCase field keys below, and some pairs differ
     * only in their first letter. ShipmentAdviceContainer here and shipmentAdviceContainer in
     * SHIPMENT_ADVICE_CONTAINER are one example; ShipmentAdviceItemCS and shipmentAdviceItemCS in
     * SHIPMENT_ADVICE_ITEM_CS are another. Passing one constant where the other is expected
     * compiles, but the strings are not equal.
     */
    String ENTITY_NAME_SHIPMENT_ADVICE = "ShipmentAdvice";
    String ENTITY_NAME_SHIPMENT_ADVICE_ADDRESS = "ShipmentAdviceAddress";
    String ENTITY_NAME_SHIPMENT_ADVICE_ATTACHMENT = "ShipmentAdviceAttachment";
    String ENTITY_NAME_SHIPMENT_ADVICE_CONTACT = "ShipmentAdviceContact";
    String ENTITY_NAME_SHIPMENT_ADVICE_CONTAINER = "ShipmentAdviceContainer";
    String ENTITY_NAME_SHIPMENT_ADVICE_HISTORY = "ShipmentAdviceHistory";
    String ENTITY_NAME_SHIPMENT_ADVICE_ITEM_COLOR = "ShipmentAdviceItemColor";
    String ENTITY_NAME_SHIPMENT_ADVICE_ITEM_CS = "ShipmentAdviceItemCS";
    String ENTITY_NAME_SHIPMENT_ADVICE_ITEM_SIZE = "ShipmentAdviceItemSize";
    String ENTITY_NAME_SHIPMENT_ADVICE_SHIPMENT_ITEM = "ShipmentAdviceShipmentItem";

    /**
     * Each field key's value usually spells its constant name in camelCase, keeping some acronyms
     * upper-case, as in cartonCBM or estimatedInDCDate. The value cannot be derived mechanically
     * from the name, so copy the literal when matching stored data. The constants are roughly, not
     * strictly, alphabetical by name.
     */
    String ADDRESS1 = "address1";
    String ADDRESS2 = "address2";
    String ADDRESS3 = "address3";
    String ADDRESS4 = "address4";
    /**
     * ADDRESS_TYPES and ADDRESS_TYPES_VALUE are separate keys. The same X and X_VALUE pairing
     * recurs for attachment and contact types, and nothing in this interface ties the two keys of
     * a pair together.
     */
    String ADDRESS_TYPES = "addressTypes";
    String ADDRESS_TYPES_VALUE = "addressTypesValue";
    String ARRIVAL_DATE = "arrivalDate";
    String ASSORTMENT_QTY = "assortmentQty";
    String ATTACHMENT = "attachment";
    /**
     * A _REF, sometimes _REF2, and _VER suffix pattern recurs for attachment, customer, forwarder,
     * vendor and other groups. Each suffix gives an independent string, so renaming one key in a
     * group leaves its siblings unchanged.
     */
    String ATTACHMENT_REF = "attachmentRef";
    String ATTACHMENT_REF2 = "attachmentRef2";
    String ATTACHMENT_TYPES = "attachmentTypes";
    String ATTACHMENT_TYPES_VALUE = "attachmentTypesValue";
    String ATTACHMENT_VER = "attachmentVer";
    String BOL_NO = "bolNo";
    String CARRIER = "carrier";
    String CARRIER_NAME = "carrierName";
    String CARTON_CBM = "cartonCBM";
    String CARTON_CFT = "cartonCFT";
    String CARTON_GROSS_WEIGHT = "cartonGrossWeight";
    String CARTON_HEIGHT = "cartonHeight";
    String CARTON_LENGTH = "cartonLength";
    String CARTON_NET_WEIGHT = "cartonNetWeight";
    String CARTON_WIDTH = "cartonWidth";
    String COLOR_CODE = "colorCode";
    String COLOR_LABEL = "colorLabel";
    String COLOR_QTY = "colorQty";
    String COLOR_SIZE_QTY = "colorSizeQty";
    String COMMITMENT_NO = "commitmentNo";
    String COMPANY_NAME = "companyName";
    String CONTACT_TYPES = "contactTypes";
    String CONTACT_TYPES_VALUE = "contactTypesValue";
    String CONTAINER_NO = "containerNo";
    String CONTAINER_SIZE = "containerSize";
    String CONTAINER_SIZE_NAME = "containerSizeName";
    String CONTAINER_TYPE = "containerType";
    String CONTAINER_TYPE_NAME = "containerTypeName";
    String COUNTRY = "country";
    String COUNTRY_NAME = "countryName";
    String COUNTRY_OF_DESTINATION = "countryOfDestination";
    String COUNTRY_OF_DESTINATION_NAME = "countryOfDestinationName";
    String COUNTRY_OF_SHIPMENT = "countryOfShipment";
    String COUNTRY_OF_SHIPMENT_NAME = "countryOfShipmentName";
    String CREATE_USER = "createUser";
    String CREATE_USER_NAME = "createUserName";
    String CREATED_ON = "createdOn";
    /**
     * The codelist, date, decimal, memo text, number and text custom groups each have seven slots
     * numbered 1 to 7 without padding, unlike the two-digit workflow values. A lookup for
     * custText01 therefore matches no key here.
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
    /**
     * The HCL group has only five slots. Each slot has five keys: the base key plus FULL_LINEAGE,
     * REF, REF2 and VER variants.
     */
    String CUST_HCL1 = "custHcl1";
    String CUST_HCL1_FULL_LINEAGE = "custHcl1FullLineage";
    String CUST_HCL1_REF = "custHcl1Ref";
    String CUST_HCL1_REF2 = "custHcl1Ref2";
    String CUST_HCL1_VER = "custHcl1Ver";
    String CUST_HCL2 = "custHcl2";
    String CUST_HCL2_FULL_LINEAGE = "custHcl2FullLineage";
    String CUST_HCL2_REF = "custHcl2Ref";
    String CUST_HCL2_REF2 = "custHcl2Ref2";
    String CUST_HCL2_VER = "custHcl2Ver";
    String CUST_HCL3 = "custHcl3";
    String CUST_HCL3_FULL_LINEAGE = "custHcl3FullLineage";
    String CUST_HCL3_REF = "custHcl3Ref";
    String CUST_HCL3_REF2 = "custHcl3Ref2";
    String CUST_HCL3_VER = "custHcl3Ver";
    String CUST_HCL4 = "custHcl4";
    String CUST_HCL4_FULL_LINEAGE = "custHcl4FullLineage";
    String CUST_HCL4_REF = "custHcl4Ref";
    String CUST_HCL4_REF2 = "custHcl4Ref2";
    String CUST_HCL4_VER = "custHcl4Ver";
    String CUST_HCL5 = "custHcl5";
    String CUST_HCL5_FULL_LINEAGE = "custHcl5FullLineage";
    String CUST_HCL5_REF = "custHcl5Ref";
    String CUST_HCL5_REF2 = "custHcl5Ref2";
    String CUST_HCL5_VER = "custHcl5Ver";
    String CUST_MEMO_TEXT1 = "custMemoText1";
    String CUST_MEMO_TEXT2 = "custMemoText2";
    String CUST_MEMO_TEXT3 = "custMemoText3";
    String CUST_MEMO_TEXT4 = "custMemoText4";
    String CUST_MEMO_TEXT5 = "custMemoText5";
    String CUST_MEMO_TEXT6 = "custMemoText6";
    String CUST_MEMO_TEXT7 = "custMemoText7";
    String CUST_NUMBER1 = "custNumber1";
    String CUST_NUMBER2 = "custNumber2";
    String CUST_NUMBER3 = "custNumber3";
    String CUST_NUMBER4 = "custNumber4";
    String CUST_NUMBER5 = "custNumber5";
    String CUST_NUMBER6 = "custNumber6";
    String CUST_NUMBER7 = "custNumber7";
    String CUST_TEXT1 = "custText1";
    String CUST_TEXT2 = "custText2";
    String CUST_TEXT3 = "custText3";
    String CUST_TEXT4 = "custText4";
    String CUST_TEXT5 = "custText5";
    String CUST_TEXT6 = "custText6";
    String CUST_TEXT7 = "custText7";
    String CUSTOMER = "customer";
    String CUSTOMER_REF = "customerRef";
    String CUSTOMER_VER = "customerVer";
    String DELAY_DAYS = "delayDays";
    String DELAY_REASON = "delayReason";
    String DELAY_REASON_NAME = "delayReasonName";
    String DELAY_REASON_TYPE = "delayReasonType";
    String DELAY_REASON_TYPE_NAME = "delayReasonTypeName";
    String DELIVERY_DATE = "deliveryDate";
    String DEPARTMENT = "department";
    String DESCRIPTION = "description";
    String DESTINATION_FORWARDER = "destinationForwarder";
    String DESTINATION_FORWARDER_REF = "destinationForwarderRef";
    String DESTINATION_FORWARDER_VER = "destinationForwarderVer";
    String DIMENSION_UOM = "dimensionUOM";
    String DIMENSION_UOM_NAME = "dimensionUOMName";
    String DISPATCH_DATE = "dispatchDate";
    String DOC_REVISION = "docRevision";
    String DOC_STATUS = "docStatus";
    String DOC_VERSION = "docVersion";
    String DOMAIN_ID = "domainId";
    String EDITING_STATUS = "editingStatus";
    String EMAIL = "email";
    String ENTITY_VERSION = "entityVersion";
    String ESTIMATED_ARRIVAL_DATE = "estimatedArrivalDate";
    String ESTIMATED_EX_FACTORY_DATE = "estimatedExFactoryDate";
    String ESTIMATED_IN_DC_DATE = "estimatedInDCDate";
    String ESTIMATED_SHIPMENT_DATE = "estimatedShipmentDate";
    String FAX_NO = "faxNo";
    String FIELD_ID = "fieldId";
    String FINAL_DESTINATION = "finalDestination";
    String FINAL_DESTINATION_NAME = "finalDestinationName";
    String FIRST_NAME = "firstName";
    String FORWARDER = "forwarder";
    String FORWARDER_REF = "forwarderRef";
    String FORWARDER_VER = "forwarderVer";
    String HUB_DOMAIN_ID = "hubDomainId";
    String ID = "id";
    String IN_DC_DATE = "inDCDate";
    String INSTRUCTIONS = "instructions";
    String INTEGRATION_NOTE = "integrationNote";
    String INTEGRATION_SOURCE = "integrationSource";
    String INTEGRATION_STATUS = "integrationStatus";
    String INTERNAL_SEQ_NO = "internalSeqNo";
    String IS_CPM_INITIALIZED = "isCpmInitialized";
    String IS_FOR_REFERENCE = "isForReference";
    String IS_FROM_MULTIPLE_VENDORS = "isFromMultipleVendors";
    String IS_LATEST = "isLatest";
    String ISF_NO = "isfNo";
    String ITEM_ENTITY_NAME = "itemEntityName";
    String ITEM_ID = "itemId";
    String ITEM_REVISION = "itemRevision";
    String LANGUAGE = "language";
    String LANGUAGE_NAME = "languageName";
    String LAST_MODIFIED_BY = "lastModifiedBy";
    String LAST_MODIFIED_ON = "lastModifiedOn";
    String LAST_NAME = "lastName";
    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";
    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";
    String MERCHANDISE_HIERARCHY_REF = "merchandiseHierarchyRef";
    String MERCHANDISE_HIERARCHY_REF2 = "merchandiseHierarchyRef2";
    String MERCHANDISE_HIERARCHY_VER = "merchandiseHierarchyVer";
    String MOBILE_NO = "mobileNo";
    String MOVEMENT_TYPE = "movementType";
    String MOVEMENT_TYPE_NAME = "movementTypeName";
    /**
     * MODULE_ID breaks the name-to-value pattern. Its value is shipmentAdvice, which is the entity
     * name ShipmentAdvice with a lower-case first letter, and it sits outside alphabetical order
     * between the MOVEMENT and NO keys.
     */
    String MODULE_ID = "shipmentAdvice";
    String NO_OF_PALLETS = "noOfPallets";
    String NOTES = "notes";
    String OPERATION = "operation";
    String PARENT_ID = "parentId";
    String PATH = "path";
    String PORT_OF_DISCHARGE = "portOfDischarge";
    String PORT_OF_DISCHARGE_NAME = "portOfDischargeName";
    String PORT_OF_LOADING = "portOfLoading";
    String PORT_OF_LOADING_NAME = "portOfLoadingName";
    String PORT_OF_LOADING_OR_DISCHARGE = "portOfLoadingOrDischarge";
    String PORT_OF_LOADING_OR_DISCHARGE_NAME = "portOfLoadingOrDischargeName";
    String POSITION = "position";
    String POSTAL_CODE = "postalCode";
    String REF_NO = "refNo";
    String REF_VALUE = "refValue";
    String REVISION = "revision";
    String SALUTATION = "salutation";
    String SALUTATION_NAME = "salutationName";
    String SCAC_CODE = "scacCode";
    String SCAC_CODE_NAME = "scacCodeName";
    String SEAL_NO = "sealNo";
    String SENT_QTY = "sentQty";
    String SEQ_NO = "seqNo";
    /**
     * Several keys come in singular and plural forms whose values differ only by a trailing s. For
     * example, SHIPMENT_ADVICE_CONTAINER is shipmentAdviceContainer and SHIPMENT_ADVICE_CONTAINERS
     * is shipmentAdviceContainers. Picking the wrong one still compiles and simply names the other
     * key.
     */
    String SHIPMENT_ADVICE_ADDRESSES = "shipmentAdviceAddresses";
    String SHIPMENT_ADVICE_ATTACHMENTS = "shipmentAdviceAttachments";
    String SHIPMENT_ADVICE_CONTACTS = "shipmentAdviceContacts";
    String SHIPMENT_ADVICE_CONTAINER = "shipmentAdviceContainer";
    String SHIPMENT_ADVICE_CONTAINER_REF = "shipmentAdviceContainerRef";
    String SHIPMENT_ADVICE_CONTAINERS = "shipmentAdviceContainers";
    String SHIPMENT_ADVICE_DATE = "shipmentAdviceDate";
    String SHIPMENT_ADVICE_ITEM_CS = "shipmentAdviceItemCS";
    /**
     * The _ID keys, such as shipmentAdviceItemColorId, and the plural keys beside them, such as
     * shipmentAdviceItemColors, share a stem and differ only in their ending.
     */
    String SHIPMENT_ADVICE_ITEM_COLOR_ID = "shipmentAdviceItemColorId";
    String SHIPMENT_ADVICE_ITEM_COLORS = "shipmentAdviceItemColors";
    String SHIPMENT_ADVICE_ITEM_SIZE_ID = "shipmentAdviceItemSizeId";
    String SHIPMENT_ADVICE_ITEM_SIZES = "shipmentAdviceItemSizes";
    String SHIPMENT_ADVICE_NO = "shipmentAdviceNo";
    String SHIPMENT_ADVICE_SHIPMENT_ITEM_ID = "shipmentAdviceShipmentItemId";
    String SHIPMENT_ADVICE_SHIPMENT_ITEMS = "shipmentAdviceShipmentItems";
    /**
     * The shipment booking keys here and the vendor PO keys further down have the same eight-key
     * shape. Each has a base key, _REF, _VER, an item CS id key, and a shipment item key with its
     * own _REF, _REF2 and _VER. A key added to one group has no counterpart in the other unless it
     * is added there too.
     */
    String SHIPMENT_BOOKING = "shipmentBooking";
    String SHIPMENT_BOOKING_ITEM_CS_ID = "shipmentBookingItemCSId";
    String SHIPMENT_BOOKING_REF = "shipmentBookingRef";
    String SHIPMENT_BOOKING_SHIPMENT_ITEM = "shipmentBookingShipmentItem";
    String SHIPMENT_BOOKING_SHIPMENT_ITEM_REF = "shipmentBookingShipmentItemRef";
    String SHIPMENT_BOOKING_SHIPMENT_ITEM_REF2 = "shipmentBookingShipmentItemRef2";
    String SHIPMENT_BOOKING_SHIPMENT_ITEM_VER = "shipmentBookingShipmentItemVer";
    String SHIPMENT_BOOKING_VER = "shipmentBookingVer";
    String SHIPMENT_METHOD = "shipmentMethod";
    String SHIPMENT_METHOD_NAME = "shipmentMethodName";
    String SHIPMENT_ORDER_NO = "shipmentOrderNo";
    String SHORT_DESC = "shortDesc";
    String SIZE_CODE = "sizeCode";
    String SIZE_LABEL = "sizeLabel";
    String SPEC_COLOR_ID = "specColorId";
    String SPEC_ID = "specId";
    String SPEC_SIZE_ID = "specSizeId";
    String SSCC_NO = "ssccNo";
    String STATE_OR_PROVINCE = "stateOrProvince";
    String STATUS = "status";
    String TEL_NO = "telNo";
    String TOTAL_CARTON_QTY = "totalCartonQty";
    String TOTAL_CONTAINERS_QTY = "totalContainersQty";
    String TOTAL_NO_OF_SHIPPED_CARTONS = "totalNoOfShippedCartons";
    String TOTAL_QTY = "totalQty";
    String TOTAL_SHIPMENT_ITEMS_QTY = "totalShipmentItemsQty";
    String TOWN_OR_CITY = "townOrCity";
    String TRACKING_LEVEL = "trackingLevel";
    String TYPE = "type";
    /**
     * UOM is lower-case uom, while the compound keys DIMENSION_UOM and WEIGHT_UOM keep it
     * upper-case as dimensionUOM and weightUOM. A case-sensitive lookup needs the exact literal
     * for each.
     */
    String UOM = "uom";
    String UOM_NAME = "uomName";
    String UPDATE_USER = "updateUser";
    String UPDATE_USER_NAME = "updateUserName";
    String UPDATED_ON = "updatedOn";
    String VALUE_AFTER = "valueAfter";
    String VALUE_BEFORE = "valueBefore";
    String VARIANCE = "variance";
    String VENDOR = "vendor";
    String VENDOR_INCOTERM = "vendorIncoterm";
    String VENDOR_INCOTERM_NAME = "vendorIncotermName";
    /**
     * The vendor PO group starts here and mirrors the shipment booking group above.
     */
    String VENDOR_PO = "vendorPO";
    String VENDOR_PO_REF = "vendorPORef";
    String VENDOR_PO_SHIPMENT_ITEM = "vendorPOShipmentItem";
    String VENDOR_PO_SHIPMENT_ITEM_CS_ID = "vendorPOShipmentItemCSId";
    String VENDOR_PO_SHIPMENT_ITEM_REF = "vendorPOShipmentItemRef";
    String VENDOR_PO_SHIPMENT_ITEM_REF2 = "vendorPOShipmentItemRef2";
    String VENDOR_PO_SHIPMENT_ITEM_VER = "vendorPOShipmentItemVer";
    String VENDOR_PO_VER = "vendorPOVer";
    String VENDOR_REF = "vendorRef";
    String VENDOR_VER = "vendorVer";
    String VERSION = "version";
    String VESSEL_OR_FLIGHT_NO = "vesselOrFlightNo";
    String VOYAGE_OR_MAWB = "voyageOrMAWB";
    /**
     * VPO_ITEM_COLOR_ID and VPO_ITEM_SIZE_ID use the short prefix vpo rather than vendorPO, so
     * searching values for vendorPO does not find these two keys.
     */
    String VPO_ITEM_COLOR_ID = "vpoItemColorId";
    String VPO_ITEM_SIZE_ID = "vpoItemSizeId";
    String WEIGHT_UOM = "weightUOM";
    String WEIGHT_UOM_NAME = "weightUOMName";
}
