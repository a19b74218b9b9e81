/*
 * Buffers DataListResourceConsumed entries between producer threads and a consumer thread, using
 * this object's monitor with wait and notify. Producers call addResourceConsumed, which splits
 * oversized lists before appending. A consumer calls getResourceConsumed, which blocks while the
 * list is empty and then merges small neighbouring entries of the same treatment before returning
 * one. A single instance is shared through getInstance, and the list is reached only through
 * synchronized methods.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.util.ListResourceUtil;

import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * Class file which stores all DataListResourceConsumed to insert in queue.
 * 
 * 
 */
public class ListResourceConsumedQueue {

	private static Logger log = Logger.getLogger(ListResourceConsumedQueue.class);
	private static ListResourceConsumedQueue rcQueue;

	private LinkedList<DataListResourceConsumed> rcList = new LinkedList<DataListResourceConsumed>();

	public static ListResourceConsumedQueue getInstance() {
		if (rcQueue == null) {
			rcQueue = new ListResourceConsumedQueue();
		}

		return rcQueue;
	}

	private ListResourceConsumedQueue() {

	}

	/**
	 * Lists of more than 1000 resources are handed to ListResourceUtil.createBatchResources with
	 * 1000 and the entry's treatment specification, and each entry it returns is appended. Smaller
	 * lists go in whole. Either way notify wakes one thread waiting in getResourceConsumed.
	 */
	public synchronized void addResourceConsumed(DataListResourceConsumed rc) throws InterruptedException {
		log.debug("Liste size ok");
		if (rc.getResourceConsumeds().size() > 1000) {
			LinkedList<DataListResourceConsumed> batchResources = ListResourceUtil.createBatchResources(rc.getResourceConsumeds(), 1000, rc.getTreatmentSpecification());
			getRcList().addAll(batchResources);
			this.notify();
		} else {
			getRcList().addLast(rc);
			this.notify();
		}

	}

	public synchronized DataListResourceConsumed getResourceConsumed() throws InterruptedException {
		log.debug("get resourceConsumed");
		while (getRcList().isEmpty()) {
			log.debug("Wait list resourceConsumed emty");
			this.wait();
		}
		log.debug("Get resource");
		DataListResourceConsumed firstRC = getRcList().removeFirst();
		// An entry with two or more resources goes out unchanged; only entries with one resource
		// or none are merged with what follows.
		if (firstRC.getResourceConsumeds().size() > 1) {
			return firstRC;
		}

		DataListResourceConsumed newDataList = new DataListResourceConsumed(firstRC.getTreatmentSpecification(), firstRC.getResourceConsumeds());
		// Merging stops at the first head entry whose treatment name or project name differs, or
		// once the total reaches 1000. The check comes before each add, so 999 plus a head entry
		// of 5 gives 1004. Example: heads of 1, 1 and 3 resources for the same treatment and
		// project yield one entry of 5.
		while (newDataList.getResourceConsumeds().size() < 1000 && !getRcList().isEmpty()) {

			DataListResourceConsumed rcIterate = getRcList().getFirst();
			if (!rcIterate.getTreatmentSpecification().getName().equals(firstRC.getTreatmentSpecification().getName())
					|| !rcIterate.getTreatmentSpecification().getProject().getName().equals(firstRC.getTreatmentSpecification().getProject().getName()))
				break;
			newDataList.getResourceConsumeds().addAll(rcIterate.getResourceConsumeds());
			// remove one element
			getRcList().removeFirst();
		}

		return newDataList;

	}

	public synchronized LinkedList<DataListResourceConsumed> getRcList() {
		return rcList;
	}

	public synchronized void setRcList(LinkedList<DataListResourceConsumed> rcList) {
		this.rcList = rcList;
	}

}
