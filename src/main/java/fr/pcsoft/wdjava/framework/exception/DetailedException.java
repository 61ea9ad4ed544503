/*
 * Abstract checked base exception for this package, holding a message and an optional context
 * string that stays null unless the two-argument constructor sets it.
 */
package fr.pcsoft.wdjava.framework.exception;

public abstract class DetailedException extends Exception {
    private String context = null;

    public DetailedException(String message) {
        super(message);
    }

    public DetailedException(String message, String context) {
        super(message);
        this.context = context;
    }

    /**
     * Never returns null: an unset context reads as an empty string.
     */
    public String getContext() {
        return (context != null ? context : "");
    }
}
