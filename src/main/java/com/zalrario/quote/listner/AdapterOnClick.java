package com.zalrario.quote.listner;

public interface AdapterOnClick {
    /**
     * Item click carrying its position, quote id and two extra string values.
     */
    void onClick(int position, String quoteId, String extra, String extra2);
}
