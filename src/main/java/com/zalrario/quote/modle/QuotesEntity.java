package com.zalrario.quote.modle;

/**
 * The quote card to build: its template file in assets/template and the quote and author shown.
 * Quote and author start empty, so the card takes them from the template.
 */
public class QuotesEntity {
    private String template;
    private boolean showauthor;
    private String quote = "";
    private String author = "";

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setShowauthor(boolean showauthor) {
        this.showauthor = showauthor;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
