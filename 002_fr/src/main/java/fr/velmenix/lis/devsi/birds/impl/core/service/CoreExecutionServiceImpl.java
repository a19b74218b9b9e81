package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;

/**
 * The execution service fact given to the "ExecutionService" rules, holding the status of the
 * step that calls them.
 */
public class CoreExecutionServiceImpl extends CoreRuleServiceImpl implements ExecutionService {

	private String status;

	/**
	 * Caught starts false from the base class; only the status is set here, and setStatus can
	 * change it later.
	 */
	public CoreExecutionServiceImpl(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "ExecutionService [status=" + status + "]";
	}
}
