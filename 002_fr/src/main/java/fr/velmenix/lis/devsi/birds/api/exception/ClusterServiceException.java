/*
 * Checked BirdsException subtype with no state of its own. Each constructor hands its message and
 * cause straight to BirdsException.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ClusterServiceException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public ClusterServiceException() {
		super();
	}

	public ClusterServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public ClusterServiceException(String message) {
		super(message);
	}

	public ClusterServiceException(Throwable cause) {
		super(cause);
	}
}
