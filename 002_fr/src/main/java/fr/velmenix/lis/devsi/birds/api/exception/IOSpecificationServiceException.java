/*
 * A checked BirdsException subtype with no fields beyond the serial id. Its four constructors hand
 * message and cause to BirdsException so that a wrapped failure keeps its trace.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class IOSpecificationServiceException extends BirdsException {


    private static final long serialVersionUID = 1L;

    public IOSpecificationServiceException() {
        super();
    }

    public IOSpecificationServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public IOSpecificationServiceException(String message) {
        super(message);
    }

    public IOSpecificationServiceException(Throwable cause) {
        super(cause);
    }

}
