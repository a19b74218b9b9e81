/*
 * A checked BirdsException subtype, separate from TreatmentSpecificationBusyException so that each
 * can be caught on its own. The constructors forward message and cause unchanged.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class TreatmentSpecificationServiceException extends BirdsException {

	private static final long serialVersionUID = 252832904130972770L;
	
	public TreatmentSpecificationServiceException() {
        super();
    }

    public TreatmentSpecificationServiceException(String message,
                                                  Throwable cause) {
        super(message, cause);
    }

    public TreatmentSpecificationServiceException(String message) {
        super(message);
    }

    public TreatmentSpecificationServiceException(Throwable cause) {
        super(cause);
    }
	
}
