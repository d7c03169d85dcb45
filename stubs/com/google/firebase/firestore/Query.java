// Stand-in for Query of the Firebase Firestore library, which is not served here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The documents of a collection, optionally ordered by a field.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private final String collection;
    private final Comparator<JsonObject> order;

    Query(String collection, Comparator<JsonObject> order) {
        this.collection = collection;
        this.order = order;
    }

    /**
     * Orders by the field's value: missing or null values first, then numbers by value, then
     * everything else by its string form. DESCENDING reverses that.
     */
    public Query orderBy(final String field, Direction direction) {
        Comparator<JsonObject> byField = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return compareValues(a.get(field), b.get(field));
            }
        };
        if (direction == Direction.DESCENDING) {
            byField = Collections.reverseOrder(byField);
        }
        return new Query(collection, byField);
    }

    /**
     * Reads the data file at once. The task succeeds with the documents, or fails with the
     * exception when the file cannot be read or parsed. A collection that the file lacks is empty.
     */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        try {
            source.setResult(new QuerySnapshot(readDocuments()));
        } catch (IOException | RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private List<JsonObject> readDocuments() throws IOException {
        String path = System.getProperty(FirebaseFirestore.DATA_PROPERTY, FirebaseFirestore.DEFAULT_DATA_FILE);
        JsonObject root;
        Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8");
        try {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }

        List<JsonObject> documents = new ArrayList<>();
        JsonArray array = root.getAsJsonArray(collection);
        if (array != null) {
            for (JsonElement element : array) {
                documents.add(element.getAsJsonObject());
            }
        }
        if (order != null) {
            Collections.sort(documents, order);
        }
        return documents;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        switch (rank(a)) {
            case 0:
                return 0;
            case 1:
                return Double.compare(a.getAsDouble(), b.getAsDouble());
            default:
                return stringOf(a).compareTo(stringOf(b));
        }
    }

    private static int rank(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        if (value.isJsonPrimitive() && ((JsonPrimitive) value).isNumber()) {
            return 1;
        }
        return 2;
    }

    private static String stringOf(JsonElement value) {
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
