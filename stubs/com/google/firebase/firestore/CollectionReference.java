// Stand-in for CollectionReference of the Firebase Firestore library, which is not served here.
package com.google.firebase.firestore;

/**
 * All documents of one collection, in the order the data file lists them.
 */
public class CollectionReference extends Query {

    CollectionReference(String collection) {
        super(collection, null);
    }
}
