package fr.velmenix.lis.devsi.birds.api.thread;

import java.util.LinkedList;

public class ListJobToReduceQueue {

	/** The ListJobToReduceQueue. */
    private static ListJobToReduceQueue jobToReduceQueue;
    
    /**  The jobs waiting to be reduced. */
    private LinkedList<DataJob> jobToReduceList = new LinkedList<DataJob>();
    

    /**
     * Gets the single instance of ListJobToReduceQueue.
     * 
     * @return single instance of ListJobToReduceQueue
     */
    public static ListJobToReduceQueue getInstance() {
        // Lazy creation is not synchronized; the first call is expected from a single thread.
        if (jobToReduceQueue == null) {
            jobToReduceQueue = new ListJobToReduceQueue();
        }
        return jobToReduceQueue;
    }

    /**
     * Instantiates a new job to reduce queue.
     */
    private ListJobToReduceQueue() {
    }
    
    /**
     * Adds the jobToReduce in the list.
     * 
     * @param jobToReduce
     *            jobToReduce to add
     */
    public synchronized void addJobToReduce(final DataJob jobToReduce) {
        jobToReduceList.addLast(jobToReduce);
        notify();
    }

    /**
     * Gets the next jobToReduce, waiting until one is available.
     * 
     * @return the jobToReduce
     * @throws InterruptedException
     *             the interrupted exception
     */
    public synchronized DataJob getJobToReduce() throws InterruptedException {

        // Loops so a wake-up with an empty list goes back to waiting.
        while (jobToReduceList.isEmpty()) {
            wait();
        }

        return jobToReduceList.removeFirst();
    }

	/**
	 * @return the jobToReduceList
	 */
	public LinkedList<DataJob> getJobToReduceList() {
		// Not synchronized, so a caller touching this list directly does not hold the queue's
		// lock.
		return jobToReduceList;
	}

	/**
	 * @param jobToReduceList the jobToReduceList to set
	 */
	public void setJobToReduceList(LinkedList<DataJob> jobToReduceList) {
		this.jobToReduceList = jobToReduceList;
	}
	
}
