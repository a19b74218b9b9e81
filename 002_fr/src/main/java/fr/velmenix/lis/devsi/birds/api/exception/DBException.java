/*
 * A BirdsException subtype with no state of its own; each of its four constructors forwards the
 * message and cause unchanged to the superclass.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class DBException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public DBException() {
        super();
    }

    public DBException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public DBException(String message) {
        super(message);
    }

    public DBException(Throwable cause) {
        super(cause);
    }
}
