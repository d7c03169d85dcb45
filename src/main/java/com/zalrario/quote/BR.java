/*
 * Integer ids for bindable property names, read back by the mapper's name lookup.
 */
package com.zalrario.quote;

public class BR {
    public static final int _all = 0;

    public static final int imageUri = 1;
}
