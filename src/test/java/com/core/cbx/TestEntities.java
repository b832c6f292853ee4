package com.core.cbx;

import com.core.cbx.data.DynamicEntityModel;
import com.core.cbx.data.entity.DynamicEntity;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Window;

/**
 * Builds test data from short XML strings and plays the host's part on ZK forms.
 */
public final class TestEntities {

    private TestEntities() {
    }

    /**
     * The entity of the XML, named after its root element.
     */
    public static DynamicEntity entity(String xml) throws Exception {
        return DynamicEntityModel.toDynamicEntityWithoutValidation(xml.split("[<\\s/>]")[1], 1, xml);
    }

    public static DynamicEntity stored(String xml) throws Exception {
        DynamicEntity entity = entity(xml);
        DynamicEntityModel.saveEntity(entity);
        return entity;
    }

    /**
     * A form as the host opens it: the document in its attribute "datasource".
     */
    public static Window form(DynamicEntity datasource, Component... children) {
        Window window = new Window();
        window.setAttribute("datasource", datasource);
        for (Component child : children) {
            window.appendChild(child);
        }
        return window;
    }

    @SuppressWarnings("unchecked")
    public static void fire(Component target, String eventName, Object data) throws Exception {
        for (EventListener<? extends Event> listener : target.getEventListeners(eventName)) {
            ((EventListener<Event>) listener).onEvent(new Event(eventName, target, data));
        }
    }
}
