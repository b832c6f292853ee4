/*
 * Checks that NewDocAction gives a new SpecColor or SpecSize document a seq one above the highest
 * seq in the parent spec's matching list. When that list is absent, the new seq is 1.
 */
package com.core.cbx.spec.action;

import static com.core.cbx.TestEntities.entity;
import static org.junit.Assert.assertEquals;

import com.core.cbx.action.actionContext.NewDoc;

import org.junit.Test;

public class NewDocActionTest {

    @Test
    public void newColorOrSizeGetsTheNextSeq() throws Exception {
        // Existing seqs are 1 and 4, plus one row with no seq. The expected 5 is max(1, 4) + 1,
        // not the row count plus one, which would give 4.
        NewDoc newColor = new NewDoc("SpecColor", entity("<Spec><specColor list=\"true\">"
                + "<SpecColor><seq>1</seq></SpecColor><SpecColor><seq>4</seq></SpecColor><SpecColor/>"
                + "</specColor></Spec>"));
        // The spec has no specSize list at all, so counting starts from nothing.
        NewDoc newSize = new NewDoc("SpecSize", entity("<Spec/>"));

        new NewDocAction().execute(newColor);
        new NewDocAction().execute(newSize);

        // The expected value is a Long. assertEquals on objects also compares types, so an Integer
        // 5 would fail.
        assertEquals(5L, newColor.getDoc().get("seq"));
        assertEquals("SpecColor", newColor.getDoc().getEntityName());
        assertEquals(1L, newSize.getDoc().get("seq"));
    }
}
