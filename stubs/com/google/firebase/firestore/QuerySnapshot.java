// Stand-in for QuerySnapshot of the Firebase Firestore library, which is not served here.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents a query returned, in the query's order.
 */
public class QuerySnapshot {
    private final List<JsonObject> documents;

    QuerySnapshot(List<JsonObject> documents) {
        this.documents = documents;
    }

    /**
     * Maps each document to a new object of the class with Gson, field by field.
     */
    public <T> List<T> toObjects(Class<T> clazz) {
        Gson gson = new Gson();
        List<T> objects = new ArrayList<>();
        for (JsonObject document : documents) {
            objects.add(gson.fromJson(document, clazz));
        }
        return objects;
    }
}
