/*
 * Checked root of this package's exceptions. Every other class shown here except
 * EntityExistDBException extends it directly, so one BirdsException catch clause covers them.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

/**
 * Birds Checked exception Mother	
 */
public class BirdsException extends Exception {

	/**
	 * Serial Version
	 */
	private static final long serialVersionUID = 1L;

	public BirdsException() {
        super();
    }

    public BirdsException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public BirdsException(String message) {
        super(message);
    }

    public BirdsException(Throwable cause) {
        super(cause);
    }
}
