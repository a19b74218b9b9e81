/*
 * Decides whether a rule process should go on to another treatment specification. decide answers
 * true while the held SpecificationsList has at least one entry, and false when it is null or
 * empty. getInstance keeps one shared instance and overwrites its list and process context on
 * every call, so the latest caller's values win.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class NextSpecificationDecision implements Serializable {
	
	private static final long serialVersionUID = -3099770970220855252L;
	private static Logger log = Logger
			.getLogger(NextSpecificationDecision.class);

	private static NextSpecificationDecision nextSpecificationDecision = null;

	private SpecificationsList specificationsList;

	private ProcessContext processContext;

	public static NextSpecificationDecision getInstance(
			SpecificationsList specificationsList, ProcessContext processContext) {

		if (nextSpecificationDecision == null) {
			nextSpecificationDecision = new NextSpecificationDecision(
					specificationsList, processContext);
		}
		nextSpecificationDecision.specificationsList = specificationsList;
		nextSpecificationDecision.processContext = processContext;

		return nextSpecificationDecision;
	}

	/**
	 * Direct construction bypasses the shared instance kept by getInstance.
	 */
	public NextSpecificationDecision(SpecificationsList specificationsList,
			ProcessContext processContext) {
		super();
		this.specificationsList = specificationsList;
		this.processContext = processContext;
	}

	public boolean decide() throws BirdsException {
		log
				.debug("remaining number of specification to process = "
						+ (specificationsList == null ? 0 : specificationsList.getSpecificationsList().size()));
		Boolean decision = null;
		// A null list is treated like an empty one; both yield false, while a list of one entry
		// yields true.
		if ((specificationsList == null)
				|| (specificationsList.getSpecificationsList().size() == 0)) {

			log.debug("no more specification found : ending process");

			decision = Boolean.FALSE;

		} else {

			log.debug("at least one specification found : processing next specification");

			decision = Boolean.TRUE;

		}
		return decision;
	}

}
