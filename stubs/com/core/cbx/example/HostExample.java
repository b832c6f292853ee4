// Stand-in for the host platform opening and saving a vendor: runs the project's vendor save action.
package com.core.cbx.example;

import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.vendor.action.SaveDocAction;

public final class HostExample {

    private static final String VENDOR = "<Vendor><businessName>Acme</businessName>"
            + "<addresses list=\"true\">"
            + "<VendorAddress><isDefault>false</isDefault><address1>1 Old Road</address1><city>Leeds</city></VendorAddress>"
            + "<VendorAddress><isDefault>true</isDefault><address1>2 Harbour Street</address1><address2>Unit 5</address2>"
            + "<address3>Dock 3</address3><address4>Gate B</address4><city>Hong Kong</city><state>Kowloon</state>"
            + "<postalCode>999077</postalCode></VendorAddress></addresses>"
            + "<contacts list=\"true\"><VendorContact><isDefault>true</isDefault><title><Title><name>Dr</name></Title></title>"
            + "<firstName>Jo</firstName><lastName>Lee</lastName><email>jo@acme.test</email></VendorContact></contacts>"
            + "</Vendor>";

    private HostExample() {
    }

    public static void main(String[] args) throws Exception {
        DynamicEntity vendor = DynamicEntityModel.toDynamicEntityWithoutValidation("Vendor", 1, VENDOR);
        new SaveDocAction().execute(new SaveDoc(vendor));
        for (String field : new String[] {"address1", "address2", "address3", "address4", "city", "state",
                "postalCode", "contactName", "status"}) {
            System.out.println(field + ": " + vendor.getString(field));
        }
    }
}
