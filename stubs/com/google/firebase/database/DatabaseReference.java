package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the online database's reference to one node of the in-memory tree.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, Integer.MAX_VALUE);
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(database, childPath);
    }

    /** A child under a new key that sorts after all earlier ones. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /**
     * Replaces the node with value: a String or number is stored as it is, another object as its
     * public fields by name, and null removes the node.
     */
    public void setValue(Object value) {
        database.set(path, toTree(value));
    }

    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> fields = new TreeMap<>();
        try {
            // Public fields only, unlike the real client, which also reads getters.
            for (Field field : value.getClass().getFields()) {
                Object fieldValue = field.get(value);
                if (!Modifier.isStatic(field.getModifiers()) && fieldValue != null) {
                    fields.put(field.getName(), toTree(fieldValue));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return fields;
    }
}
