/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalrario.quote;

public class DataBindingInfo {
}
