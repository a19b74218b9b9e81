package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.util.ListResourceUtil;

import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * The Class ListGroupResourceConsumedQueue.
 */
public class ListGroupResourceConsumedQueue {

    /** The log. */
    private static Logger log = Logger.getLogger(ListGroupResourceConsumedQueue.class);

    /** The rc queue. */
    private static ListGroupResourceConsumedQueue rcGroupQueue;

    /** The rc list. */
    private LinkedList<DataListResourceConsumed> rcGroupList = new LinkedList<DataListResourceConsumed>();

    /** The nb rc in queue. */
    private int nbRCInQueue;

    /**
     * Gets the single instance of ListGroupResourceConsumedQueue.
     * 
     * @return single instance of ListGroupResourceConsumedQueue
     */
    public static ListGroupResourceConsumedQueue getInstance() {
        // Lazy creation is not synchronized; the counter starts at zero only when the instance is
        // created.
        if (rcGroupQueue == null) {
            rcGroupQueue = new ListGroupResourceConsumedQueue();
            rcGroupQueue.nbRCInQueue = 0;
        }
        return rcGroupQueue;
    }

    /**
     * Instantiates a new resource consumed queue.
     */
    private ListGroupResourceConsumedQueue() {
    }

    /**
     * Adds the resourceConsumed list in the queue, split in batches of 1000 when larger.
     * 
     * @param resources
     *            resourceConsumed list to add
     */
    public synchronized void addResourceConsumed(final DataListResourceConsumed resources) {
        // Lists over 1000 entries are split into batches of 1000 by ListResourceUtil; a list of
        // exactly 1000 is queued whole.
        if (resources.getResourceConsumeds().size() > 1000) {

            final LinkedList<DataListResourceConsumed> batchResources = ListResourceUtil.createBatchResources(
                    resources.getResourceConsumeds(), 1000, resources.getTreatmentSpecification());

            getRcGroupList().addAll(batchResources);
            // A single notify wakes one consumer even though several batches were added; the
            // others are picked up by later calls, since the consumer loop only waits while the
            // list is empty.
            notify();
        } else {
            getRcGroupList().addLast(resources);
            notify();
        }
    }

    /**
     * Gets the next resourceConsumed list, waiting until one is available.
     * 
     * @return the resourceconsumed list
     * @throws InterruptedException
     *             the interrupted exception
     */
    public synchronized DataListResourceConsumed getResourceConsumed() throws InterruptedException {

        // Loops so a wake-up with an empty list goes back to waiting.
        while (getRcGroupList().isEmpty()) {
            wait();
        }

        return getRcGroupList().removeFirst();
    }

    /**
     * Gets the rc list.
     * 
     * @return the rc list
     */
    public synchronized LinkedList<DataListResourceConsumed> getRcGroupList() {
        return rcGroupList;
    }

    /**
     * Sets the rc list.
     * 
     * @param rcGroupList
     *            the new rc list
     */
    public synchronized void setRcList(final LinkedList<DataListResourceConsumed> rcGroupList) {
        this.rcGroupList = rcGroupList;
    }

    /**
     * Gets the nb rc in queue.
     * 
     * @return the nb rc in queue
     */
    public synchronized int getNbRCInQueue() {
        return nbRCInQueue;
    }

    /**
     * Sets the nb rc in queue.
     * 
     * @param nbRCInQueue
     *            the new nb rc in queue
     */
    public synchronized void setNbRCInQueue(final int nbRCInQueue) {
        this.nbRCInQueue = nbRCInQueue;
    }

}
