// Stand-in for the host platform's entity store: entities kept in memory by name and id, named queries, and the XML form.
package com.core.cbx.data;

import com.core.cbx.common.util.UUIDGenerator;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Criterion;
import com.core.cbx.data.search.Restriction;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class DynamicEntityModel {

    private static final Map<String, Map<String, DynamicEntity>> STORE =
            new HashMap<String, Map<String, DynamicEntity>>();
    private static final Map<String, DynamicEntity> CACHE = new HashMap<String, DynamicEntity>();
    private static final Properties QUERIES = new Properties();
    /** A query condition: field, operator (= equal, ~ equal ignoring case, != not equal) and param. */
    private static final Pattern CONDITION = Pattern.compile("(\\w+)(=|~|!=):(\\w+)");

    static {
        try (InputStream in = DynamicEntityModel.class.getResourceAsStream("/queries.properties")) {
            QUERIES.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private DynamicEntityModel() {
    }

    /**
     * Stores the entity under its id (a new one when blank) and raises its revision by one.
     */
    public static void saveEntity(DynamicEntity entity) {
        if (StringUtils.isBlank(entity.getId())) {
            entity.setId(UUIDGenerator.getUUID());
        }
        entity.setNewEntity(false);
        Long revision = entity.getLong("revision");
        entity.put("revision", revision == null ? 1L : revision + 1);
        Map<String, DynamicEntity> entities = STORE.get(entity.getEntityName());
        if (entities == null) {
            entities = new LinkedHashMap<String, DynamicEntity>();
            STORE.put(entity.getEntityName(), entities);
        }
        entities.put(entity.getId(), entity);
        cleanCache(entity.getEntityName(), entity.getId());
    }

    public static DynamicEntity getEntityHeaderById(String entityName, String id) throws DataException {
        return stored(entityName).get(id);
    }

    /**
     * A copy of the stored entity, kept until its cache is cleaned or it is saved again.
     */
    public static DynamicEntity getFullEntity(String entityName, String id) throws DataException {
        String key = entityName + ":" + id;
        DynamicEntity fullEntity = CACHE.get(key);
        if (fullEntity == null) {
            DynamicEntity entity = getEntityHeaderById(entityName, id);
            if (entity == null) {
                return null;
            }
            fullEntity = toDynamicEntityWithoutValidation(entityName, entity.getEntityVersion(), toFullXml(entity));
            CACHE.put(key, fullEntity);
        }
        return fullEntity;
    }

    public static void cleanCache(String entityName, String id) {
        CACHE.remove(entityName + ":" + id);
    }

    public static boolean isDocLatestRevision(DynamicEntity doc) throws DataException {
        DynamicEntity entity = getEntityHeaderById(doc.getEntityName(), doc.getId());
        return entity != null && ObjectUtils.equals(entity.getLong("revision"), doc.getLong("revision"));
    }

    public static List<DynamicEntity> findEntities(Criterion criterion, boolean withDeleted) throws DataException {
        List<DynamicEntity> found = new ArrayList<DynamicEntity>();
        for (DynamicEntity entity : stored(criterion.getEntityName()).values()) {
            if (criterion.matches(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public static DynamicEntity findUniqueEntityBy(String entityName, String fieldId, Object value,
            boolean withDeleted) throws DataException {
        List<DynamicEntity> found = findBy(entityName, fieldId, value);
        if (found.size() > 1) {
            throw new DataException("000002", "More than one " + entityName + " has " + fieldId + " " + value);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    public static List<Map<String, Object>> findEntitySimpleFieldsBy(String entityName, String fieldId,
            Object value, List<String> selectFields) throws DataException {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (DynamicEntity entity : findBy(entityName, fieldId, value)) {
            Map<String, Object> fields = new HashMap<String, Object>();
            for (String selectField : selectFields) {
                fields.put(selectField, entity.get(selectField));
            }
            result.add(fields);
        }
        return result;
    }

    /**
     * Runs a query of queries.properties: the entity name, then conditions such as "loginId~:loginId".
     * A condition whose param is not given is skipped.
     */
    public static List<DynamicEntity> findByQuery(String queryId, Map<String, Object> params) throws DataException {
        String query = QUERIES.getProperty(queryId);
        if (query == null) {
            throw new DataException("000003", "Unknown query: " + queryId);
        }
        String[] words = query.trim().split("\\s+");
        List<DynamicEntity> found = new ArrayList<DynamicEntity>();
        for (DynamicEntity entity : stored(words[0]).values()) {
            boolean matched = true;
            for (int i = 1; i < words.length && matched; i++) {
                Matcher condition = CONDITION.matcher(words[i]);
                if (!condition.matches()) {
                    throw new DataException("000003", "Invalid condition in query " + queryId + ": " + words[i]);
                }
                if (params.containsKey(condition.group(3))) {
                    String value = entity.getString(condition.group(1));
                    String param = String.valueOf(params.get(condition.group(3)));
                    String operator = condition.group(2);
                    matched = "~".equals(operator) ? StringUtils.equalsIgnoreCase(value, param)
                            : StringUtils.equals(value, param) == "=".equals(operator);
                }
            }
            if (matched) {
                found.add(entity);
            }
        }
        return found;
    }

    public static String toFullXml(DynamicEntity entity) throws DataException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            document.appendChild(toElement(document, entity));
            StringWriter xml = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
                    new StreamResult(xml));
            return xml.toString();
        } catch (Exception e) {
            throw new DataException("000004", "Cannot write " + entity.getEntityName() + " as XML", e);
        }
    }

    public static DynamicEntity toDynamicEntityWithoutValidation(String entityName, int entityVersion, String xml)
            throws DataException {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            DynamicEntity entity = toEntity(root, entityName);
            entity.setEntityVersion(entityVersion);
            return entity;
        } catch (Exception e) {
            throw new DataException("000004", "Cannot read " + entityName + " from XML", e);
        }
    }

    private static Map<String, DynamicEntity> stored(String entityName) {
        Map<String, DynamicEntity> entities = STORE.get(entityName);
        return entities == null ? Collections.<String, DynamicEntity>emptyMap() : entities;
    }

    private static List<DynamicEntity> findBy(String entityName, String fieldId, Object value) throws DataException {
        Criterion criterion = new Criterion(entityName);
        criterion.addRestriction(Restriction.eq(fieldId, value));
        return findEntities(criterion, false);
    }

    private static Element toElement(Document document, DynamicEntity entity) {
        Element element = document.createElement(entity.getEntityName());
        if (!entity.isNewEntity()) {
            element.setAttribute("new", "false");
        }
        if (entity.isDeletedEntity()) {
            element.setAttribute("deleted", "true");
        }
        for (Map.Entry<String, Object> field : entity.entrySet()) {
            Object value = field.getValue();
            if (value == null) {
                continue;
            }
            Element fieldElement = document.createElement(field.getKey());
            if (value instanceof DynamicEntity) {
                fieldElement.appendChild(toElement(document, (DynamicEntity) value));
            } else if (value instanceof Collection) {
                fieldElement.setAttribute("list", "true");
                for (Object row : (Collection<?>) value) {
                    fieldElement.appendChild(toElement(document, (DynamicEntity) row));
                }
            } else {
                fieldElement.setTextContent(String.valueOf(value));
            }
            element.appendChild(fieldElement);
        }
        return element;
    }

    /**
     * A field element holding entity elements holds one entity, or a list of them when it holds
     * several or is marked list="true"; any other field element holds its text.
     */
    private static DynamicEntity toEntity(Element element, String entityName) {
        DynamicEntity entity = new DynamicEntity(entityName);
        entity.setNewEntity(!"false".equals(element.getAttribute("new")));
        entity.setDeletedEntity("true".equals(element.getAttribute("deleted")));
        for (Element field : childElements(element)) {
            List<Element> rows = childElements(field);
            boolean isList = "true".equals(field.getAttribute("list"));
            if (rows.isEmpty() && !isList) {
                entity.put(field.getTagName(), field.getTextContent());
            } else if (rows.size() == 1 && !isList) {
                entity.put(field.getTagName(), toEntity(rows.get(0), rows.get(0).getTagName()));
            } else {
                List<DynamicEntity> list = new ArrayList<DynamicEntity>();
                for (Element row : rows) {
                    list.add(toEntity(row, row.getTagName()));
                }
                entity.put(field.getTagName(), list);
            }
        }
        return entity;
    }

    private static List<Element> childElements(Element element) {
        List<Element> children = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }
}
