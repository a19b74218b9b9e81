package fr.velmenix.lis.devsi.birds.api.exception;

/**
 * An error after which the current work cannot go on. Unlike BirdsException it is not a business
 * error, so handlers catch the two apart.
 */
public class FatalException extends Exception {

	/**
	 * A checked exception outside the BirdsException tree. A catch of BirdsException lets it pass,
	 * and each method that throws it must declare it.
	 */
	private static final long serialVersionUID = 1L;

	public FatalException() {
        super();
    }

    public FatalException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public FatalException(String message) {
        super(message);
    }

    public FatalException(Throwable cause) {
        super(cause);
    }
}
