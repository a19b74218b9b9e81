package fr.velmenix.lis.devsi.birds.api.exception;

/**
 * A failure of the persistence layer. Not javax.persistence.PersistenceException, which callers
 * catch on its own.
 */
public class PersistenceException extends FatalException {

	/**
	 * Being a FatalException, it is caught by any handler of FatalException; the constructors only
	 * pass their arguments on.
	 */
	private static final long serialVersionUID = 1L;

	public PersistenceException() {
        super();
    }

    public PersistenceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public PersistenceException(String message) {
        super(message);
    }

    public PersistenceException(Throwable cause) {
        super(cause);
    }
}
