/*
 * A checked BirdsException subtype with no fields but the serial id. Each constructor hands
 * message and cause straight to BirdsException so that the original failure stays attached.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class TreatmentSpecificationBusyException extends BirdsException {

	private static final long serialVersionUID = 6795808015021575309L;
	
	public TreatmentSpecificationBusyException() {
        super();
    }

    public TreatmentSpecificationBusyException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public TreatmentSpecificationBusyException(String message) {
        super(message);
    }

    public TreatmentSpecificationBusyException(Throwable cause) {
        super(cause);
    }
	
}
