/*
 * Covers two user-screen rules. UserComposer hides the sendEmail checkbox and its table row for a
 * saved user. UniqueUserIdValidator rejects a login id already held by another stored user,
 * ignoring case.
 */
package com.core.cbx.user;

import static com.core.cbx.TestEntities.entity;
import static com.core.cbx.TestEntities.form;
import static com.core.cbx.TestEntities.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.user.form.UserComposer;
import com.core.cbx.user.validator.UniqueUserIdValidator;

import org.junit.Test;
import org.zkoss.zk.ui.HtmlNativeComponent;
import org.zkoss.zul.Checkbox;

public class UserJobsTest {

    @Test
    public void sendEmailIsHiddenForASavedUserOnly() throws Exception {
        // new="false" marks a saved user; the bare element is a new one.
        for (String user : new String[] {"<User new=\"false\"/>", "<User/>"}) {
            Checkbox sendEmail = new Checkbox();
            sendEmail.setId("sendEmail");
            // The checkbox sits inside td inside tr, because the check expects the row two levels
            // up to be hidden, not just the box.
            HtmlNativeComponent td = new HtmlNativeComponent("td");
            td.appendChild(sendEmail);
            HtmlNativeComponent tr = new HtmlNativeComponent("tr");
            tr.appendChild(td);

            new UserComposer().doAfterCompose(form(entity(user), tr));

            // Saved is read from whether the XML carries the new attribute. A saved user gets an
            // invisible box and a row styled "display: none;". A new user gets a visible box and
            // no style.
            boolean saved = user.contains("new");
            assertEquals(!saved, sendEmail.isVisible());
            assertEquals(saved ? "display: none;" : null, tr.getDynamicProperty("style"));
        }
    }

    @Test
    public void loginIdMustBeUniqueIgnoringCase() throws Exception {
        // A stored user whose loginId differs from the first candidate only in case.
        DynamicEntity alice = stored("<User><loginId>Alice</loginId></User>");
        UniqueUserIdValidator validator = new UniqueUserIdValidator();

        // The first two init arguments are null; only the entity and field id matter here. "alice"
        // clashes with the stored "Alice" and yields error id 08010002. The stored user itself
        // passes, since its own record is not a clash, and "bob" passes.
        validator.init(null, null, entity("<User><loginId>alice</loginId></User>"), "loginId");
        assertEquals("08010002", validator.validate().getErrorId());
        validator.init(null, null, alice, "loginId");
        assertNull(validator.validate());
        validator.init(null, null, entity("<User><loginId>bob</loginId></User>"), "loginId");
        assertNull(validator.validate());
    }
}
