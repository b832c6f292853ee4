/*
 * Runs ItemDependenceValidator with the item as both parent arguments and a candidate ItemCust
 * row. The candidate fails when a live itemCust row already holds the same customer, compared
 * without case. Rows marked deleted are ignored.
 */
package com.core.cbx.validation.validator;

import static com.core.cbx.TestEntities.entity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.core.cbx.data.entity.DynamicEntity;

import org.junit.Test;

public class ItemDependenceValidatorTest {

    @Test
    public void aCustomerHeldByALiveRowFails() throws Exception {
        // C1 is held by a live row; C2 only by a row marked deleted="true".
        DynamicEntity item = entity("<Item><itemCust list=\"true\">"
                + "<ItemCust><custId><Cust><id>C1</id></Cust></custId></ItemCust>"
                + "<ItemCust deleted=\"true\"><custId><Cust><id>C2</id></Cust></custId></ItemCust>"
                + "</itemCust></Item>");
        ItemDependenceValidator validator = new ItemDependenceValidator();

        // Lowercase c1 still matches the live C1 and yields 08010092. C2 exists only on the
        // deleted row, so it passes.
        validator.init(item, item, entity("<ItemCust><custId><Cust><id>c1</id></Cust></custId></ItemCust>"), "custId");
        assertEquals("08010092", validator.validate().getErrorId());
        validator.init(item, item, entity("<ItemCust><custId><Cust><id>C2</id></Cust></custId></ItemCust>"), "custId");
        assertNull(validator.validate());
    }
}
