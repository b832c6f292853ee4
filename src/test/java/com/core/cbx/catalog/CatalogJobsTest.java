/*
 * Checks catalog behaviour through its status renderer, composer and save, save-and-confirm and
 * copy actions, building catalogs from XML with TestEntities and asserting on the resulting
 * fields.
 */
package com.core.cbx.catalog;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.form;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.core.cbx.action.actionContext.CopyDoc;
import com.core.cbx.action.actionContext.SaveAndConfirm;
import com.core.cbx.action.actionContext.SaveDoc;
import com.core.cbx.catalog.action.CopyDocAction;
import com.core.cbx.catalog.action.SaveAndConfirmAction;
import com.core.cbx.catalog.action.SaveDocAction;
import com.core.cbx.catalog.form.CatalogComposer;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.ui.zk.cul.grid.BaseColumn;

import java.util.Iterator;

import org.junit.Test;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Label;

public class CatalogJobsTest {

    /**
     * Two image rows; only the second is flagged default and carries attachment A2, which the save
     * cases expect to become the header attachment.
     */
    private static final String IMAGES = "<catalogImages list=\"true\">"
            + "<CatalogImage><attachment><Attachment><id>A1</id></Attachment></attachment></CatalogImage>"
            + "<CatalogImage><isDefault>true</isDefault><attachment><Attachment><id>A2</id></Attachment></attachment>"
            + "</CatalogImage></catalogImages>";

    @Test
    public void statusCellShowsTheStatusLabelAndBlankShowsNothing() throws Exception {
        BaseColumn col = new BaseColumn();
        col.setFieldId("status");
        col.setCellWidth("80px");
        Cell cell = new Cell();
        // Both renders target the same cell; the first-child and last-child asserts can only both
        // hold if each call adds its own label, the first showing "New" and the second blank for a
        // whitespace status.
        new ItemStatusCellRenderer().render(cell, col, entity("<Item><status>new</status></Item>"));
        new ItemStatusCellRenderer().render(cell, col, entity("<Item><status> </status></Item>"));

        Label label = (Label) cell.getFirstChild();
        assertEquals("New", label.getValue());
        assertEquals("80px", label.getWidth());
        assertEquals("cbx-label-field", label.getZclass());
        assertEquals("", ((Label) cell.getLastChild()).getValue());
    }

    @Test
    public void composerFlagsTheRowOfTheHeaderImageAsDefault() throws Exception {
        // Header attachment A2 but the default flag on the A1 row; after composing, the flag must
        // sit only on the row whose attachment equals the header's.
        DynamicEntity catalog = entity("<Catalog><attachment><Attachment><id>A2</id></Attachment></attachment>"
                + "<catalogImages list=\"true\">"
                + "<CatalogImage><isDefault>true</isDefault><attachment><Attachment><id>A1</id></Attachment>"
                + "</attachment></CatalogImage>"
                + "<CatalogImage><attachment><Attachment><id>A2</id></Attachment></attachment></CatalogImage>"
                + "</catalogImages></Catalog>");

        new CatalogComposer().doAfterCompose(form(catalog));

        Iterator<DynamicEntity> rows = catalog.getEntityCollection("catalogImages").iterator();
        assertFalse(rows.next().getBoolean("isDefault"));
        assertTrue(rows.next().getBoolean("isDefault"));
    }

    @Test
    public void copyGivesANewCatalogWithTheSameFields() throws Exception {
        // Stored first so the source has an id, and a row with id R1 and revision 1 for the copy
        // to drop.
        DynamicEntity catalog = stored("<Catalog><name>Spring</name><catalogImages list=\"true\"><CatalogImage>"
                + "<id>R1</id><revision>1</revision><attachment><Attachment><id>A1</id></Attachment></attachment>"
                + "</CatalogImage></catalogImages></Catalog>");
        CopyDoc copyDoc = new CopyDoc(catalog);

        new CopyDocAction().execute(copyDoc);

        DynamicEntity copy = copyDoc.getDoc();
        DynamicEntity row = copy.getEntityCollection("catalogImages").iterator().next();
        // Setting a flag on the copied row and then reading the source row shows the copy holds
        // separate row objects.
        row.put("isDefault", true);
        assertNull(catalog.getEntityCollection("catalogImages").iterator().next().get("isDefault"));
        assertNull(row.getId());
        assertNull(row.get("revision"));
        assertEquals("A1", row.getString("attachment"));
        assertEquals("Spring", copy.getString("name"));
        assertEquals("Catalog", copy.getEntityName());
        assertTrue(copy.isNewEntity());
        assertNull(copy.getId());
        assertNull(copy.get("revision"));
    }

    @Test
    public void saveSetsStatusNewAndTheDefaultImageOnlyOnANewCatalog() throws Exception {
        DynamicEntity catalog = entity("<Catalog>" + IMAGES + "</Catalog>");

        // The catalog is unsaved, so this save is the new-document case: status becomes new,
        // attachment A2 from the default row, and the entity stops being new.
        new SaveDocAction().execute(new SaveDoc(catalog));
        assertEquals("new", catalog.getString("status"));
        assertEquals("A2", catalog.getString("attachment"));
        assertFalse(catalog.isNewEntity());

        // A second save of the now stored catalog must keep a status set in between.
        catalog.put("status", "official");
        new SaveDocAction().execute(new SaveDoc(catalog));
        assertEquals("official", catalog.getString("status"));
    }

    @Test
    public void saveAndConfirmAlsoConfirms() throws Exception {
        DynamicEntity catalog = entity("<Catalog>" + IMAGES + "</Catalog>");

        // Same new-document rules as a plain save, plus editingStatus confirmed.
        new SaveAndConfirmAction().execute(new SaveAndConfirm(catalog));
        assertEquals("new", catalog.getString("status"));
        assertEquals("A2", catalog.getString("attachment"));
        assertEquals("confirmed", catalog.getString("editingStatus"));

        catalog.put("status", "official");
        // Confirming again keeps the changed status.
        new SaveAndConfirmAction().execute(new SaveAndConfirm(catalog));
        assertEquals("official", catalog.getString("status"));
    }
}
