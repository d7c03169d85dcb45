package com.zalrario.quote.modle;

/**
 * One quote category, as a document of the Firestore collection "category" and as an entry of
 * the JSON cache. Gson fills the fields by name.
 */
public class CategoryEntity {
    private String name;
    private String multiname;
    private String background;
    private String url;

    public String getName() {
        return name;
    }

    /**
     * The title shown on the home screen.
     */
    public String getMultiname() {
        return multiname;
    }

    /**
     * Image file name inside the "category" asset folder, e.g. "love.png".
     */
    public String getBackground() {
        return background;
    }

    /**
     * Where the category's quote lines are downloaded from.
     */
    public String getUrl() {
        return url;
    }
}
