package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the online database's query: the children of one node, in key order, or in
 * ascending order of one child's value with orderByChild, and only the last n with limitToLast.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final int limit;

    Query(FirebaseDatabase database, List<String> path, String orderBy, int limit) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, limit);
    }

    public Query limitToLast(int n) {
        return new Query(database, path, orderBy, n);
    }

    /** Calls the listener now and again whenever this node changes, until it is removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(listener, this);
        // Called before returning, unlike the real client, which calls back later.
        listener.onDataChange(snapshot());
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(snapshot());
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object node = database.get(path);
        if (!(node instanceof Map)) {
            return new DataSnapshot(node);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (orderBy != null) {
            // A stable sort: children with equal values stay in key order.
            children.sort((a, b) -> compare(childValue(a.getValue()), childValue(b.getValue())));
        }
        Map<String, Object> shown = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children.subList(Math.max(0, children.size() - limit), children.size())) {
            shown.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(shown);
    }

    private Object childValue(Object child) {
        return child instanceof Map ? ((Map<?, ?>) child).get(orderBy) : null;
    }

    /** Missing values first, then numbers by value, then the rest by text. */
    private static int compare(Object a, Object b) {
        int rank = rank(a) - rank(b);
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.toString().compareTo(b.toString());
    }

    private static int rank(Object value) {
        // Booleans rank with text here; the real order puts them before numbers.
        return value == null ? 0 : value instanceof Number ? 1 : 2;
    }
}
