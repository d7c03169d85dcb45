package com.zalrario.quote.listner;

public interface AdapterOnClick {
    /**
     * Item click carrying its position, the item's value and two extra string values.
     */
    void onClick(int position, String value, String extra, String extra2);
}
