package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * Two FIFO lists of jobs, top priority served first. Taking a job also reserves its node count
 * against maxNodesOnCluster.
 */
public class BagJobQueue {

	private static Logger log = Logger.getLogger(BagJobQueue.class);
	private static BagJobQueue bagJobQueue;
	private LinkedList<DataJob> dataBagJobsTopPriority;
	private LinkedList<DataJob> dataBagJobsLowPriority;
	private int nbNodesInProgress;
	/**
	 * Read when the instance is built. A missing or non-numeric value makes construction fail with
	 * NumberFormatException.
	 */
	private final int limitNbNodesInProgress = Integer.parseInt(BirdsProperties.getProperty("maxNodesOnCluster"));

	public static BagJobQueue getInstance() {
		if (bagJobQueue == null) {
			bagJobQueue = new BagJobQueue();
			bagJobQueue.nbNodesInProgress = 0;
		}
		return bagJobQueue;
	}

	public BagJobQueue() {
		this.dataBagJobsLowPriority = new LinkedList<DataJob>();
		this.dataBagJobsTopPriority = new LinkedList<DataJob>();
	}

	public synchronized void addBagJob(final DataJob dataBagJob) {
		// A job already queued (by DataJob.equals, i.e. same job id) is dropped silently. notifyAll
		// wakes every waiter, as one may wait for free nodes and another for a job.
		if (dataBagJob.isPriority() && !this.dataBagJobsTopPriority.contains(dataBagJob)) {
			this.dataBagJobsTopPriority.addLast(dataBagJob);
			notifyAll();
		} else if (!dataBagJob.isPriority() && !this.dataBagJobsLowPriority.contains(dataBagJob)) {
			this.dataBagJobsLowPriority.addLast(dataBagJob);
			notifyAll();
		}
	}

	/**
	 * The job is removed from its list before the node check. A caller can therefore hold it while
	 * waiting for capacity. Example: limit 10, in progress 8, job needs 3: it waits until
	 * setNbNodesInProgress brings the count to 7 or less. A job needing more nodes than the limit
	 * waits until no nodes are in progress, then runs alone.
	 */
	public synchronized DataJob getBagJob() throws InterruptedException, FatalException {
		log.debug("Wait jobs");
		while (dataBagJobsTopPriority.isEmpty() && dataBagJobsLowPriority.isEmpty()) {
			wait();
		}
		DataJob dataJob = null;
		if (!dataBagJobsTopPriority.isEmpty()) {
			dataJob = dataBagJobsTopPriority.removeFirst();
		} else {
			dataJob = dataBagJobsLowPriority.removeFirst();
		}
		log.debug("DataJob " + dataJob.getJob().getId());
		log.debug("DataJob getting " + dataJob.getWrapperCommand());
		log.debug("nbNodesInProgress " + nbNodesInProgress);
		log.debug("Limit nb nodes " + limitNbNodesInProgress);
		while (nbNodesInProgress > 0 && nbNodesInProgress + dataJob.getNbNodes() > limitNbNodesInProgress) {
			wait();
		}
		nbNodesInProgress += dataJob.getNbNodes();
		log.debug("New nbNodesInProgress " + nbNodesInProgress);
		return dataJob;
	}

	public LinkedList<DataJob> getDataBagJobsTopPriority() {
		return dataBagJobsTopPriority;
	}

	public void setDataBagJobsTopPriority(LinkedList<DataJob> dataBagJobsTopPriority) {
		this.dataBagJobsTopPriority = dataBagJobsTopPriority;
	}

	public LinkedList<DataJob> getDataBagJobsLowPriority() {
		return dataBagJobsLowPriority;
	}

	public void setDataBagJobsLowPriority(LinkedList<DataJob> dataBagJobsLowPriority) {
		this.dataBagJobsLowPriority = dataBagJobsLowPriority;
	}

	public int getNbNodesInProgress() {
		return nbNodesInProgress;
	}

	/**
	 * The node count only decreases through this setter. notifyAll wakes the waiters in getBagJob
	 * to re-check capacity.
	 */
	public synchronized void setNbNodesInProgress(int nbNodesInProgress) {
		this.nbNodesInProgress = nbNodesInProgress;
		log.debug("Set size nodes in progress " + nbNodesInProgress);
		notifyAll();
	}

}
