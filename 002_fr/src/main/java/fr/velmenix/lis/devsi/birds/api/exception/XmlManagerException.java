/*
 * A checked BirdsException subtype that adds no state. Its four constructors forward message and
 * cause unchanged to BirdsException.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class XmlManagerException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public XmlManagerException() {
        super();
    }

    public XmlManagerException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public XmlManagerException(String message) {
        super(message);
    }
    public XmlManagerException(Throwable cause) {
        super(cause);
    }
}
