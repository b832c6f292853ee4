/*
 * Holds the string keys for the shipment booking module as compile-time constants:
 * upper-case-first entity names for the booking and its child records, lower-case-first field
 * identifiers, a module id, and nested groups of workflow, document and editing status values.
 * Nothing here has behaviour, so each key is spelled in one place and callers refer to it by
 * constant name. Java inlines constant strings like these into the classes that use them, so a
 * changed value only reaches those classes after they are recompiled.
 */
package com.core.cbx.data.constants;

import com.core.cbx.data.entity.EntityConstants;

/**
 * Fields and nested types of an interface are implicitly public and static, and fields are also
 * final, so every key is reachable as ShipmentBooking.NAME without an instance or an implementing
 * class.
 */
public interface ShipmentBooking {

    /**
     * Entity names, from here to ENTITY_NAME_SHIPMENT_BOOKING_ITEM_CS, all start with the
     * upper-case stem ShipmentBooking, while every field key after them starts with a lower-case
     * letter.
     */
    String ENTITY_NAME_SHIPMENT_BOOKING = "ShipmentBooking";

    String ENTITY_NAME_SHIPMENT_BOOKING_CONTAINER = "ShipmentBookingContainer";

    String ENTITY_NAME_SHIPMENT_BOOKING_HISTORY = "ShipmentBookingHistory";

    String ENTITY_NAME_SHIPMENT_BOOKING_ATTACHMENT = "ShipmentBookingAttachment";

    String ENTITY_NAME_SHIPMENT_BOOKING_SHIPMENT_ITEM = "ShipmentBookingShipmentItem";

    String ENTITY_NAME_SHIPMENT_BOOKING_ITEM_SIZE = "ShipmentBookingItemSize";

    String ENTITY_NAME_SHIPMENT_BOOKING_ITEM_COLOR = "ShipmentBookingItemColor";

    String ENTITY_NAME_SHIPMENT_BOOKING_ITEM_CS = "ShipmentBookingItemCS";

    /**
     * Where a generic key here, such as ID, PATH, REVISION or DOC_STATUS, also appears in
     * SpecTemplate, both constants hold the same string, so keys from either interface compare
     * equal at runtime; LAST_MODIFIED_ON, LAST_MODIFIED_BY, SSCC_NO and SPEC_ID have no
     * counterpart there.
     */
    String ID = "id";

    String PATH = "path";

    String SEQ_NO = "seqNo";

    String PARENT_ID = "parentId";

    String SSCC_NO = "ssccNo";

    String SPEC_ID = "specId";

    String TRACKING_LEVEL = "trackingLevel";

    String ITEM_ENTITY_NAME = "itemEntityName";

    String ITEM_ID = "itemId";

    String ITEM_REVISION = "itemRevision";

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

    String LAST_MODIFIED_ON = "lastModifiedOn";

    String LAST_MODIFIED_BY = "lastModifiedBy";

    String INTEGRATION_SOURCE = "integrationSource";

    String INTEGRATION_STATUS = "integrationStatus";

    String INTEGRATION_NOTE = "integrationNote";

    /**
     * Linked-record keys share stems with fixed suffixes: CUSTOMER, FORWARDER, VENDOR and
     * VENDOR_PO each add _REF and _VER, and VENDOR_PO_SHIPMENT_ITEM, MERCHANDISE_HIERARCHY and
     * ATTACHMENT also add _REF2; a suffix a stem does not declare, such as CARRIER_REF, has no key
     * here.
     */
    String CUSTOMER = "customer";

    String CUSTOMER_REF = "customerRef";

    String CUSTOMER_VER = "customerVer";

    String FORWARDER = "forwarder";

    String FORWARDER_REF = "forwarderRef";

    String FORWARDER_VER = "forwarderVer";

    /**
     * Several keys come paired with a _NAME key, as CARRIER does here and UOM, FINAL_DESTINATION,
     * VENDOR_INCOTERM, both ports, SCAC_CODE, DIMENSION_UOM, WEIGHT_UOM, both countries,
     * SHIPMENT_METHOD, the container size and type, and all seven custom codelists do below.
     */
    String CARRIER = "carrier";

    String CARRIER_NAME = "carrierName";

    String VENDOR = "vendor";

    String VENDOR_REF = "vendorRef";

    String VENDOR_VER = "vendorVer";

    String SHIPMENT_BOOKING_NO = "shipmentBookingNo";

    String TYPE = "type";

    String DESCRIPTION = "description";

    String SIZE_CODE = "sizeCode";

    String SIZE_LABEL = "sizeLabel";

    String COLOR_CODE = "colorCode";

    String COLOR_LABEL = "colorLabel";

    String SHIPMENT_BOOKING_SHIPMENT_ITEM_ID = "shipmentBookingShipmentItemId";

    String VPO_ITEM_COLOR_ID = "vpoItemColorId";

    String VPO_ITEM_SIZE_ID = "vpoItemSizeId";

    String SHIPMENT_BOOKING_ITEM_COLOR_ID = "shipmentBookingItemColorId";

    String SHIPMENT_BOOKING_ITEM_SIZE_ID = "shipmentBookingItemSizeId";

    String SPEC_COLOR_ID = "specColorId";

    String SPEC_SIZE_ID = "specSizeId";

    String UOM = "uom";

    String UOM_NAME = "uomName";

    String VENDOR_PO = "vendorPO";

    String VENDOR_PO_VER = "vendorPOVer";

    String VENDOR_PO_REF = "vendorPORef";

    String VENDOR_PO_SHIPMENT_ITEM = "vendorPOShipmentItem";

    String VENDOR_PO_SHIPMENT_ITEM_CS_ID = "vendorPOShipmentItemCSId";

    String VENDOR_PO_SHIPMENT_ITEM_REF = "vendorPOShipmentItemRef";

    String VENDOR_PO_SHIPMENT_ITEM_REF2 = "vendorPOShipmentItemRef2";

    String VENDOR_PO_SHIPMENT_ITEM_VER = "vendorPOShipmentItemVer";

    String SHIPMENT_BOOKING_DATE = "shipmentBookingDate";

    String FINAL_DESTINATION = "finalDestination";

    String FINAL_DESTINATION_NAME = "finalDestinationName";

    String VENDOR_INCOTERM = "vendorIncoterm";

    String VENDOR_INCOTERM_NAME = "vendorIncotermName";

    String IS_FROM_MULTIPLE_VENDORS = "isFromMultipleVendors";

    String PORT_OF_LOADING = "portOfLoading";

    String PORT_OF_LOADING_NAME = "portOfLoadingName";

    String PORT_OF_DISCHARGE = "portOfDischarge";

    String PORT_OF_DISCHARGE_NAME = "portOfDischargeName";

    String SCAC_CODE = "scacCode";

    String SCAC_CODE_NAME = "scacCodeName";

    String VESSEL_OR_FLIGHT_NO = "vesselOrFlightNo";

    String VOYAGE_OR_MAWB = "voyageOrMAWB";

    String CONTAINER_NO = "containerNo";

    String SEAL_NO = "sealNo";

    String NOTES = "notes";

    String CARTON_LENGTH = "cartonLength";

    String CARTON_WIDTH = "cartonWidth";

    String CARTON_HEIGHT = "cartonHeight";

    String DIMENSION_UOM = "dimensionUOM";

    String DIMENSION_UOM_NAME = "dimensionUOMName";

    String CARTON_CBM = "cartonCBM";

    String CARTON_CFT = "cartonCFT";

    String CARTON_NET_WEIGHT = "cartonNetWeight";

    String CARTON_GROSS_WEIGHT = "cartonGrossWeight";

    String WEIGHT_UOM = "weightUOM";

    String WEIGHT_UOM_NAME = "weightUOMName";

    String COUNTRY_OF_DESTINATION = "countryOfDestination";

    String COUNTRY_OF_DESTINATION_NAME = "countryOfDestinationName";

    String COUNTRY_OF_SHIPMENT = "countryOfShipment";

    String COUNTRY_OF_SHIPMENT_NAME = "countryOfShipmentName";

    String BOL_NO = "bolNo";

    String SHIPMENT_METHOD = "shipmentMethod";

    String SHIPMENT_METHOD_NAME = "shipmentMethodName";

    String DISPATCH_DATE = "dispatchDate";

    String ARRIVAL_DATE = "arrivalDate";

    /**
     * Custom slots are numbered 1 to 7 with no zero padding, so the third custom date key is
     * custDate3; only codelist slots have a _NAME partner, while the text, number, date, decimal
     * and memo-text slots have none.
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

    String MERCHANDISE_HIERARCHY = "merchandiseHierarchy";

    String MERCHANDISE_HIERARCHY_REF = "merchandiseHierarchyRef";

    String MERCHANDISE_HIERARCHY_REF2 = "merchandiseHierarchyRef2";

    String MERCHANDISE_HIERARCHY_VER = "merchandiseHierarchyVer";

    /**
     * This value matches SpecTemplate.MERCHANDISE_HIERARCH_FULL_LINEAGE character for character,
     * as each CUST_HCLn_FULL_LINEAGE value matches its counterpart there, so both interfaces
     * address the same key.
     */
    String MERCHANDISE_HIERARCH_FULL_LINEAGE = "merchandiseHierarchFullLineage";

    /**
     * The five CUST_HCL groups repeat one pattern for slots 1 to 5: a base key, then _REF, _REF2,
     * _VER and _FULL_LINEAGE; SpecTemplate keeps only the base and _FULL_LINEAGE keys for the same
     * slots.
     */
    String CUST_HCL1 = "custHcl1";

    String CUST_HCL1_REF = "custHcl1Ref";

    String CUST_HCL1_REF2 = "custHcl1Ref2";

    String CUST_HCL1_VER = "custHcl1Ver";

    String CUST_HCL1_FULL_LINEAGE = "custHcl1FullLineage";

    String CUST_HCL2 = "custHcl2";

    String CUST_HCL2_REF = "custHcl2Ref";

    String CUST_HCL2_REF2 = "custHcl2Ref2";

    String CUST_HCL2_VER = "custHcl2Ver";

    String CUST_HCL2_FULL_LINEAGE = "custHcl2FullLineage";

    String CUST_HCL3 = "custHcl3";

    String CUST_HCL3_REF = "custHcl3Ref";

    String CUST_HCL3_REF2 = "custHcl3Ref2";

    String CUST_HCL3_VER = "custHcl3Ver";

    String CUST_HCL3_FULL_LINEAGE = "custHcl3FullLineage";

    String CUST_HCL4 = "custHcl4";

    String CUST_HCL4_REF = "custHcl4Ref";

    String CUST_HCL4_REF2 = "custHcl4Ref2";

    String CUST_HCL4_VER = "custHcl4Ver";

    String CUST_HCL4_FULL_LINEAGE = "custHcl4FullLineage";

    String CUST_HCL5 = "custHcl5";

    String CUST_HCL5_REF = "custHcl5Ref";

    String CUST_HCL5_REF2 = "custHcl5Ref2";

    String CUST_HCL5_VER = "custHcl5Ver";

    String CUST_HCL5_FULL_LINEAGE = "custHcl5FullLineage";

    String BOOKED_QTY = "bookedQty";

    String ASSORTMENT_QTY = "assortmentQty";

    String IN_DC_DATE = "inDCDate";

    String VARIANCE = "variance";

    String DELIVERY_DATE = "deliveryDate";

    String ATTACHMENT = "attachment";

    String ATTACHMENT_REF = "attachmentRef";

    String ATTACHMENT_REF2 = "attachmentRef2";

    String ATTACHMENT_VER = "attachmentVer";

    String ATTACHMENT_TYPES = "attachmentTypes";

    String ATTACHMENT_TYPES_VALUE = "attachmentTypesValue";

    String SHIPMENT_ORDER_NO = "shipmentOrderNo";

    String TOTAL_NO_OF_BOOKED_CARTONS = "totalNoOfBookedCartons";

    String SHORT_DESC = "shortDesc";

    String CONTAINER_SIZE = "containerSize";

    String CONTAINER_TYPE = "containerType";

    String CONTAINER_SIZE_NAME = "containerSizeName";

    String CONTAINER_TYPE_NAME = "containerTypeName";

    String TOTAL_CONTAINERS_QTY = "totalContainersQty";

    String COLOR_SIZE_QTY = "colorSizeQty";

    String COLOR_QTY = "colorQty";

    String TOTAL_QTY = "totalQty";

    /**
     * This singular key and SHIPMENT_BOOKING_CONTAINERS below differ only by a trailing s, so
     * choosing the wrong constant still compiles but yields a different key.
     */
    String SHIPMENT_BOOKING_CONTAINER = "shipmentBookingContainer";

    String SHIPMENT_BOOKING_ITEM_SIZES = "shipmentBookingItemSizes";

    String SHIPMENT_BOOKING_ITEM_COLORS = "shipmentBookingItemColors";

    /**
     * The value differs from ENTITY_NAME_SHIPMENT_BOOKING_ITEM_CS only in the case of its first
     * letter, so the two match only under a case-insensitive comparison.
     */
    String SHIPMENT_BOOKING_ITEM_CS = "shipmentBookingItemCS";

    String SHIPMENT_BOOKING_CONTAINERS = "shipmentBookingContainers";

    String SHIPMENT_BOOKING_ATTACHMENTS = "shipmentBookingAttachments";

    String SHIPMENT_BOOKING_SHIPMENT_ITEMS = "shipmentBookingShipmentItems";

    String SHIPMENT_BOOKING_CONTAINER_REF = "shipmentBookingContainerRef";

    String TOTAL_SHIPMENT_ITEMS_QTY = "totalShipmentItemsQty";

    /**
     * Differs from ENTITY_NAME_SHIPMENT_BOOKING only in the case of the first letter, so the
     * module id and the entity name are not interchangeable in case-sensitive comparisons.
     */
    String MODULE_ID = "shipmentBooking";

    /**
     * Declares OFFICIAL, DRAFT and ten custom slots numbered with two digits, so slot 3 is
     * customStatus03, not customStatus3; SpecTemplate.WorkflowStatus has the same custom slots but
     * no official or draft value.
     */
    interface WorkflowStatus {
        String OFFICIAL = "official";
        String DRAFT = "draft";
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
     * Declares no constants of its own; values inherited from EntityConstants.DocStatus resolve
     * through this nested name, so callers can write ShipmentBooking.DocStatus followed by the
     * inherited constant's name.
     */
    interface DocStatus extends EntityConstants.DocStatus {
    }

    /**
     * Follows the DocStatus pattern: it adds nothing and exposes the values inherited from
     * EntityConstants.EditingStatus under ShipmentBooking.EditingStatus.
     */
    interface EditingStatus extends EntityConstants.EditingStatus {
    }
}
