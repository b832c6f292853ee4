/*
 * Checks that composing a form fills a child Textbox whose id equals a document field, here
 * sampleNo, with that field's value.
 */
package com.core.cbx.cbxsample.form;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.form;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.zkoss.zul.Textbox;

public class CbxSampleComposerTest {

    @Test
    public void composeShowsTheDocumentInItsFields() throws Exception {
        Textbox sampleNo = new Textbox();
        sampleNo.setId("sampleNo");

        // The textbox must be a child of the form window.
        new CbxSampleComposer().doAfterCompose(form(entity("<CbxSample><sampleNo>S-1</sampleNo></CbxSample>"),
                sampleNo));

        assertEquals("S-1", sampleNo.getValue());
    }
}
