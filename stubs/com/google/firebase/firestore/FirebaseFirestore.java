// Stand-in for FirebaseFirestore of the Firebase Firestore library, which is not served here.
package com.google.firebase.firestore;

/**
 * Entry point to the documents. They are read from a local JSON data file instead of a server: the
 * file named by the system property "firestore.data", by default "stubs/firestore.json" relative
 * to the working directory. The file is a JSON object whose keys are collection names and whose
 * values are arrays of document objects. It is read anew on every Query.get().
 */
public class FirebaseFirestore {
    static final String DATA_PROPERTY = "firestore.data";
    static final String DEFAULT_DATA_FILE = "stubs/firestore.json";

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
