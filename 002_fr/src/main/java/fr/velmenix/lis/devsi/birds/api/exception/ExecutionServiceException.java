/*
 * Only the implicit no-argument constructor exists, so no message or cause can be passed.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ExecutionServiceException extends BirdsException {

	private static final long serialVersionUID = 1L;


}
