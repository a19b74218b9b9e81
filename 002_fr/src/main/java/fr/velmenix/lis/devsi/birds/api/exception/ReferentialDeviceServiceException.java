/*
 * A checked BirdsException subtype with its own fixed serial id. Its four constructors forward
 * message and cause untouched, so a caller can wrap an underlying failure.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ReferentialDeviceServiceException extends BirdsException {

	private static final long serialVersionUID = 7775763434316699115L;
	
	public ReferentialDeviceServiceException() {
        super();
    }

    public ReferentialDeviceServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public ReferentialDeviceServiceException(String message) {
        super(message);
    }

    public ReferentialDeviceServiceException(Throwable cause) {
        super(cause);
    }
	
}
