/*
 * A checked exception carrying only a message, so callers must declare it or catch it.
 */
package exceptions;

/**
 * Thrown when a call to the REST API fails, for example when the server refuses a login.
 */
public class RestServiceException extends Exception {

    public RestServiceException(String message) {
        super(message);
    }
}
