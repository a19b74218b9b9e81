package fr.velmenix.lis.devsi.birds.api.thread;

import java.util.LinkedList;

public class ListJobToMapQueue {

	/** The ListJobToMapQueue. */
    private static ListJobToMapQueue jobToMapQueue;
    
    /**  The jobs waiting to be mapped. */
    private LinkedList<DataJob> jobToMapList = new LinkedList<DataJob>();
    

    /**
     * Gets the single instance of ListJobToMapQueue.
     * 
     * @return single instance of ListJobToMapQueue
     */
    public static ListJobToMapQueue getInstance() {
        // Lazy creation is not synchronized; the first call is expected from a single thread.
        if (jobToMapQueue == null) {
            jobToMapQueue = new ListJobToMapQueue();
        }
        return jobToMapQueue;
    }

    /**
     * Instantiates a new job to map queue.
     */
    private ListJobToMapQueue() {
    }
    
    /**
     * Adds the jobToMap in the list.
     * 
     * @param jobToMap
     *            jobToMap to add
     */
    public synchronized void addJobToMap(final DataJob jobToMap) {
        jobToMapList.addLast(jobToMap);
        notify();
    }

    /**
     * Gets the next jobToMap, waiting until one is available.
     * 
     * @return the jobToMap
     * @throws InterruptedException
     *             the interrupted exception
     */
    public synchronized DataJob getJobToMap() throws InterruptedException {

        // Loops so a wake-up with an empty list goes back to waiting.
        while (jobToMapList.isEmpty()) {
            wait();
        }

        return jobToMapList.removeFirst();
    }

	/**
	 * @return the jobToMapList
	 */
	public LinkedList<DataJob> getJobToMapList() {
		// Not synchronized, so a caller touching this list directly does not hold the queue's
		// lock.
		return jobToMapList;
	}

	/**
	 * @param jobToMapList the jobToMapList to set
	 */
	public void setJobToMapList(LinkedList<DataJob> jobToMapList) {
		this.jobToMapList = jobToMapList;
	}
	
}
