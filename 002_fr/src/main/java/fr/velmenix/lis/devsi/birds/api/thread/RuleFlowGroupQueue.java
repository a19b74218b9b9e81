/*
 * Holds one shared counter of rule flow group runs in progress, guarded by this object's monitor.
 * Each change goes through setNbThreadInProgress, which calls notify so that one thread waiting on
 * the instance can re-check the count.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import org.apache.log4j.Logger;

/**
 * Class file which counts the rule flow group threads in progress.
 * 
 * 
 */
public class RuleFlowGroupQueue {

	private static Logger log = Logger.getLogger(RuleFlowGroupQueue.class);
	private static RuleFlowGroupQueue ruleFlowGroupQueue;

	private int nbThreadInProgress;

	public static RuleFlowGroupQueue getInstance() {
		if (ruleFlowGroupQueue == null) {
			ruleFlowGroupQueue = new RuleFlowGroupQueue();
			ruleFlowGroupQueue.nbThreadInProgress = 0;
		}
		log.debug("Get instance " + ruleFlowGroupQueue);

		return ruleFlowGroupQueue;
	}

	private RuleFlowGroupQueue() {
		log.debug("Create new instance RuleFlowGroupQueue");
	}

	public synchronized int getNbThreadInProgress() {
		return nbThreadInProgress;
	}

	public synchronized void setNbThreadInProgress(int nbThreadInProgress) {
		log.debug("Set nbThreadInProgress " + nbThreadInProgress);
		this.nbThreadInProgress = nbThreadInProgress;
		this.notify();
	}

	/**
	 * Adds or subtracts one by reading and then setting under the same lock. There is no floor, so
	 * a decrement at zero gives -1.
	 */
	public synchronized void updateNbThreadInProgress(boolean increment) {
		if (increment) {
			this.setNbThreadInProgress(this.getNbThreadInProgress() + 1);
		} else {
			this.setNbThreadInProgress(this.getNbThreadInProgress() - 1);
		}
		log.debug("Set nbThreadInProgress " + nbThreadInProgress);
	}

}
