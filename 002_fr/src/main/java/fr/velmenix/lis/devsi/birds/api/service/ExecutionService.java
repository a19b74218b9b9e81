package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.ExecutionServiceException;

/**
 * Service used by the execution rules.
 */
public interface ExecutionService extends ICoreRuleService {
    /**
     * Name of the status for a submission
     */
    public static final String PRE_SUBMISSION_TO_JOB_SCHEDULER_STATUS = "PRE_SUBMISSION_TO_JOB_SCHEDULER_STATUS";
    /**
     * Name of the status at the beginning of the execution of the job
     */
    public static final String PRE_JOB_EXECUTION_STATUS = "PRE_JOB_EXECUTION_STATUS";
    /**
     * Name of the status which notifies that the job has finished its execution
     */
    public static final String POST_JOB_EXECUTION_STATUS = "POST_JOB_EXECUTION_STATUS";
    /**
     * Name of the status which notifies that the collection of resources is going to be appended
     */
    public static final String POST_RESOURCES_APPENDING_EXECUTION_STATUS = "POST_RESOURCES_APPENDING_EXECUTION_STATUS";
    /**
     * Name of the status which notifies that the group of output resources of the job is going to be appended
     */
    public static final String POST_OUTPUT_RESOURCES_APPENDING_EXECUTION_STATUS = "POST_OUTPUT_RESOURCES_APPENDING_EXECUTION_STATUS";
    /**
     * Name of the status when a job is being processed
     */
    public static final String JOB_PROCESSING_STATUS = "JOB_PROCESSING_STATUS";
    /**
     * Error status on submitting a job
     */
    public static final String ERROR_ON_SUBMITTING_JOB = "ERROR_ON_SUBMITTING_JOB";
    /**
     * Error on finding the reduce of a group
     */
    public static final String ERROR_ON_REDUCE_MAP_JOB = "ERROR_ON_REDUCE_MAP_JOB";
    /**
     * Error on finding the map of a group
     */
    public static final String ERROR_ON_MAP_TREATMENT = "ERROR_ON_MAP_TREATMENT";
    /**
     * Error on updating the status of a TreatmentSpecification group
     */
    public static final String ERROR_ON_UPDATE_TREATMENT_SPECIFICATION_GROUP_STATUS = "ERROR_ON_UPDATE_TREATMENT_SPECIFICATION_GROUP_STATUS";
    /**
     * Error on getting the specifications
     */
    public static final String ERROR_ON_GETTING_SPECS = "ERROR_ON_GETTING_SPECS";
    /**
     * Error on finding the specification
     */
    public static final String ERROR_ON_GETTING_SPEC = "ERROR_ON_GETTING_SPEC";
    /**
     * Error on retrieving jobs
     */
    public static final String ERROR_ON_GETTING_JOBS = "ERROR_ON_GETTING_JOBS";
    /**
     * Error on cleaning resources
     */
    public static final String ERROR_ON_CLEAN_RESOURCES = "ERROR_ON_CLEAN_RESOURCES";
    /**
     * Error on retrieving from the bag
     */
    public static final String ERROR_ON_RETRIEVE_BAG = "ERROR_ON_RETRIEVE_BAG";
    /**
     * Event on startup of the ClientRuleFlowGroup
     */
    public static final String ON_STARTING_CLIENT_RULEFLOW = "ON_STARTING_CLIENT_RULEFLOW";
    /**
     * Event on stopping of the ClientRuleFlowGroup
     */
    public static final String ON_STOPPING_CLIENT_RULEFLOW = "ON_STOPPING_CLIENT_RULEFLOW";
    /**
     * Status for the start of a new cycle
     */
    public static final String ON_STARTING_NEW_CYCLE = "ON_START_NEW_CYCLE";

    /**
     * Status for the call of the rules.
     */
    public static final String ON_CALLING_EXECUTION_SERVICE_RULES = "ON_CALLING_EXECUTION_SERVICE_RULES";

    /**
     * Status of a BirdsException caught on building jobs.
     */
    public static final String BIRDS_EXCEPTION_ON_BUILDING_JOBS = "BIRDS_EXCEPTION_ON_BUILDING_JOBS";
    /**
     * Status of a FatalException caught on building jobs.
     */
    public static final String FATAL_ERROR_ON_BUILDING_JOBS = "FATAL_ERROR_ON_BUILDING_JOBS";

    /*
     * Status of a fatal error that we can't manage on a job on submission time
     */
    public static final String FATAL_ERROR_ON_SUBMITTING_JOBS = "FATAL_ERROR_ON_SUBMITTING_JOBS";
    /**
     * Status on error on catching a BirdsException.
     */
    public static final String ERROR_ON_CATCHING_BIRDS_EXCEPTION = "ERROR_ON_CATCHING_BIRDS_EXCEPTION";
    /**
     * Event on FatalException catching.
     */
    public static final String ON_FATAL_EXCEPTION = "ON_FATAL_EXCEPTION";
    /**
     * Event on BirdsException catching.
     */
    public static final String ON_BIRDS_EXCEPTION = "ON_BIRDS_EXCEPTION";

    /**
     * Name of the variable defining the pause of execution
     */
    public static final String EXECUTER_PAUSE_VARIABLE_NAME = "executerPause";
    /**
     * Name of the variable that contains the message of the error thrown during the execution.
     */
    public static final String EXECUTION_ERROR_MESSAGE_VARIABLE_NAME = "errorMessage";
    /**
     * Name of the variable that contains the report of the execution.
     */
    public static final String EXECUTION_REPORTING_VARIABLE_NAME = "executerReporting";
    
    /**
     * Keys used to describe an error raised while executing a job. keyError is paired with either
     * valueNoFatal or valueFatal to mark how severe the error is. The other keys carry the error
     * message, the job concerned and the type of the error. Each name is a bare string, so
     * whatever reads these entries must use the same literals.
     */
    public final static String keyError = "error";
    /**
     * Marks an error that does not stop the execution. It is the counterpart of valueFatal under
     * the keyError key.
     */
    public final static String valueNoFatal = "non-fatal";
    public final static String valueFatal = "fatal";
    public final static String keyErrorMessage = "errorMessage";
    public final static String keyJob = "job";
    public final static String keyTypeError = "typeError";
    
    /**
     * Upper bound on the size of the queue named RC. At one million entries, a full queue can hold
     * a large amount of memory, so raising this value raises the memory the executor may need.
     */
    public final static int maxSizeRCQueue = 1000000;
    /**
     * Number of jobs created per batch. Work is split into chunks of this size, so 2,500 jobs give
     * three batches of 1000, 1000 and 500.
     */
    public final static int batchSizeJobCreation = 1000;
    /**
     * Number of group jobs created per batch. It uses the same chunking as batchSizeJobCreation.
     */
    public final static int batchSizeGroupJobCreation = 1000;
    /**
     * Number of jobs inserted per batch. It is smaller than the creation batch size, so one
     * created batch of 1000 is inserted in four rounds: 300, 300, 300 and 100.
     */
    public final static int batchSizeJobInsertion = 300;
    /**
     * Current status of the execution service, normally one of the status names declared above.
     */
    public String getStatus() throws ExecutionServiceException;
    /**
     * Replaces the current status. The value is a plain string, so nothing here limits it to the
     * declared constants.
     */
    public void setStatus(String newValue) throws ExecutionServiceException;
}
