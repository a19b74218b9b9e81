/*
 * Writes job graphs to the birds_* tables through batched JDBC statements, and deletes them again.
 * Each insertJobs or deleteJobs call first flattens its jobs into per-table lists and two flags
 * held on the instance, and then runs one batch per table. Inserts go from job rows down to
 * resource value properties. Deletes run in the reverse order. Because the lists live on the
 * instance, the statements of a call read whatever the last initList built.
 */
package fr.velmenix.lis.devsi.birds.api.dao;

import fr.velmenix.lis.devsi.birds.api.entity.InputValue;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobProperties;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceValue;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceValueProperties;
import fr.velmenix.lis.devsi.birds.api.entity.OutputValue;
import fr.velmenix.lis.devsi.birds.api.entity.ParameterValue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;
import org.springframework.stereotype.Repository;

@Repository
public class JobDAO {

    private static final Logger log = Logger.getLogger(JobDAO.class);
    /**
     * Built from the DataSource that Spring injects through setDataSource, so a JobDAO created
     * outside a context has no template.
     */
    private JdbcTemplate jdbcTemplate;
    /**
     * These lists are rebuilt by initList at the start of each insertJobs and deleteJobs call.
     * Because they are instance fields, overlapping calls on one JobDAO would share them, so
     * callers must not overlap calls on one instance.
     */
    private List<InputValue> inputValues = new ArrayList<>();
    private List<OutputValue> outputValues = new ArrayList<>();
    private List<ParameterValue> parameterValues = new ArrayList<>();
    private List<JobResourceValue> jobResourceValues = new ArrayList<>();
    private List<JobResourceValueProperties> jobResourceValueProperties = new ArrayList<>();
    private List<JobProperties> jobProperties = new ArrayList<>();

    /**
     * Set if any job in the current call has a specification group job, or is mapped. Each flag
     * switches the statement used for the whole list, not per job.
     */
    private boolean isSubJob = false;
    private boolean isMapJob = false;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    /**
     * Clears both flags and replaces every list, then walks each job's graph. For example, one job
     * with 2 input values, each holding 3 resource values with 1 property each, yields 2 input
     * values, 6 resource values and 6 resource value properties.
     */
    private void initList(List<Job> jobs) {
        isSubJob = false;
        isMapJob = false;

        inputValues = new ArrayList<>();
        outputValues = new ArrayList<>();
        parameterValues = new ArrayList<>();
        jobResourceValues = new ArrayList<>();
        jobResourceValueProperties = new ArrayList<>();
        jobProperties = new ArrayList<>();

        if (inputValues.size() == 0) {
            for (Job job : jobs) {

                if (job.getSpecificationGroupJob() != null) {
                    isSubJob = true;
                }

                if (job.isMappedJob()) {
                    isMapJob = true;
                }

                inputValues.addAll(job.getInputValues());
                for (InputValue inputValue : job.getInputValues()) {
                    // Resource values and their properties are gathered only through input values;
                    // output values add no nested rows.
                    jobResourceValues.addAll(inputValue.getInputJobResourceValues());

                    for (JobResourceValue trtResourceValue : inputValue.getInputJobResourceValues()) {
                        jobResourceValueProperties.addAll(trtResourceValue.getJobResourceValueProperties());
                    }

                }
                outputValues.addAll(job.getOutputValues());
                parameterValues.addAll(job.getParameterValues());
                jobProperties.addAll(job.getJobProperties());
            }
        }
    }

    public void insertJobs(List<Job> jobs) {

        // Must run before any batch, because every statement below reads the lists and flags that
        // this call rebuilds.
        initList(jobs);

        // With at least one grouped job, every job in the list uses the five-column statement and
        // has getSpecificationGroupJob().getId() read. For example, a grouped job A and an
        // ungrouped job B passed together both go through it.
        if (isSubJob) {
            // The batch size of 10000 makes Spring send the list in chunks of at most 10000 rows;
            // 25000 jobs go as 10000, 10000 and 5000.
            jdbcTemplate.batchUpdate("insert into birds_job(job_id,executionState,unixCommand, treatSpec_id, specificationgroupjob_id) values(?,?,?,?,?)", jobs, 10000,
                    new ParameterizedPreparedStatementSetter<Job>() {
                        @Override
                        public void setValues(PreparedStatement ps, Job argument) throws SQLException {
                            ps.setLong(1, argument.getId());
                            ps.setString(2, argument.getExecutionState());
                            ps.setString(3, argument.getUnixCommand());
                            ps.setLong(4, argument.getTreatmentSpecification().getId());
                            ps.setLong(5, argument.getSpecificationGroupJob().getId());
                        }
                    });
        } else {
            jdbcTemplate.batchUpdate("insert into birds_job(job_id,executionState,unixCommand, treatSpec_id) values(?,?,?,?)", jobs, 10000,
                    new ParameterizedPreparedStatementSetter<Job>() {
                        @Override
                        public void setValues(PreparedStatement ps, Job argument) throws SQLException {
                            ps.setLong(1, argument.getId());
                            ps.setString(2, argument.getExecutionState());
                            ps.setString(3, argument.getUnixCommand());
                            ps.setLong(4, argument.getTreatmentSpecification().getId());
                        }
                    });
        }

        // mapjob_id is written by a separate update once the job rows exist. When any job is
        // mapped, every job in the list is updated with its getMapJob().getId().
        if (isMapJob) {
            jdbcTemplate.batchUpdate("update birds_job set mapjob_id=? where job_id=?", jobs, 10000,
                    new ParameterizedPreparedStatementSetter<Job>() {
                        @Override
                        public void setValues(PreparedStatement ps, Job argument) throws SQLException {
                            ps.setLong(1, argument.getMapJob().getId());
                            ps.setLong(2, argument.getId());
                        }
                    });
        }

        log.debug("insert job properties");
        // Each property row carries the id of its owning job, read through getJob().
        jdbcTemplate.batchUpdate("insert into birds_job_properties(key_prop,value,job_id) values(?,?,?)", jobProperties, 10000,
                new ParameterizedPreparedStatementSetter<JobProperties>() {
                    @Override
                    public void setValues(PreparedStatement ps, JobProperties argument) throws SQLException {
                        ps.setString(1, argument.getKey());
                        ps.setString(2, argument.getValue());
                        ps.setLong(3, argument.getJob().getId());
                    }
                });

        // Input values are written before resource values, whose inputValue_id refers to them.
        jdbcTemplate.batchUpdate("insert into birds_inputValue(inputValue_id, inputSpecEltName, job_id) values(?, ?, ?)", inputValues, 10000,
                new ParameterizedPreparedStatementSetter<InputValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, InputValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                        ps.setString(2, argument.getInputSpecEltName());
                        ps.setLong(3, argument.getJob().getId());
                    }
                });

        jdbcTemplate.batchUpdate("insert into birds_outputValue(outputvalue_id, outputspeceltname, job_id) values(?, ?, ?)", outputValues, 10000,
                new ParameterizedPreparedStatementSetter<OutputValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, OutputValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                        ps.setString(2, argument.getOutputSpecEltName());
                        ps.setLong(3, argument.getJob().getId());
                    }
                });

        // Each row takes its inputValue_id from getInputValue(), which points to an input value
        // written by the batch above.
        jdbcTemplate.batchUpdate("insert into birds_job_resource_value(job_resource_value_id, resourceReferentialName,resourceTypeName, inputValue_id) values(?, ?, ?, ?)",
                jobResourceValues, 10000,
                new ParameterizedPreparedStatementSetter<JobResourceValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, JobResourceValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                        ps.setString(2, argument.getResourceReferentialName());
                        ps.setString(3, argument.getResourceTypeName());
                        ps.setLong(4, argument.getInputValue().getId());
                    }
                });

        // Written after resource values; each row's job_resource_value_id comes from
        // getJobResourceValue().
        jdbcTemplate.batchUpdate("insert into birds_job_resource_value_properties(key_prop,value,job_resource_value_id) values(?,?,?)", jobResourceValueProperties, 10000,
                new ParameterizedPreparedStatementSetter<JobResourceValueProperties>() {
                    @Override
                    public void setValues(PreparedStatement ps, JobResourceValueProperties argument) throws SQLException {
                        ps.setString(1, argument.getKey());
                        ps.setString(2, argument.getValue());
                        ps.setLong(3, argument.getJobResourceValue().getId());
                    }
                });

        // Parameter values hold a plain string value and their job id; they have no nested rows.
        jdbcTemplate.batchUpdate("insert into birds_parameterValue(parameterValue_id, parameterSpecEltName, value, job_id) values(?, ?, ?, ?)", parameterValues, 10000,
                new ParameterizedPreparedStatementSetter<ParameterValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, ParameterValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                        ps.setString(2, argument.getParameterSpecEltName());
                        ps.setString(3, argument.getValue());
                        ps.setLong(4, argument.getJob().getId());
                    }
                });
    }

    /**
     * Runs in the reverse of the insert order: deepest children first, job rows last. Rows are
     * matched by the ids held on the objects (job properties by their job's id), so ids with no
     * row remove nothing.
     */
    public void deleteJobs(List<Job> jobs) {

        // Rebuilds the lists from the given jobs, so passing the same graph that was inserted
        // yields the keys to delete.
        initList(jobs);

        jdbcTemplate.batchUpdate("delete from birds_job_resource_value_properties where job_resource_value_properties_id=?", jobResourceValueProperties, 10000,
                new ParameterizedPreparedStatementSetter<JobResourceValueProperties>() {
                    @Override
                    public void setValues(PreparedStatement ps, JobResourceValueProperties argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                    }
                });

        jdbcTemplate.batchUpdate("delete from birds_job_resource_value where job_resource_value_id=?", jobResourceValues, 10000,
                new ParameterizedPreparedStatementSetter<JobResourceValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, JobResourceValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                    }
                });

        jdbcTemplate.batchUpdate("delete from birds_inputValue where inputValue_id=?", inputValues, 10000,
                new ParameterizedPreparedStatementSetter<InputValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, InputValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                    }
                });

        jdbcTemplate.batchUpdate("delete from birds_outputValue where outputValue_id=?", outputValues, 10000,
                new ParameterizedPreparedStatementSetter<OutputValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, OutputValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                    }
                });

        jdbcTemplate.batchUpdate("delete from birds_parameterValue where parameterValue_id=?", parameterValues, 10000,
                new ParameterizedPreparedStatementSetter<ParameterValue>() {
                    @Override
                    public void setValues(PreparedStatement ps, ParameterValue argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                    }
                });

        // Keyed by job id, so a job with 3 properties sends 3 identical deletes: the first removes
        // all its rows and the other two remove none.
        jdbcTemplate.batchUpdate("delete from birds_job_properties where job_id=?", jobProperties, 10000,
                new ParameterizedPreparedStatementSetter<JobProperties>() {
                    @Override
                    public void setValues(PreparedStatement ps, JobProperties argument) throws SQLException {
                        ps.setLong(1, argument.getJob().getId());
                    }
                });

        // Job rows go last, after every table written with a job or child id.
        jdbcTemplate.batchUpdate("delete from birds_job where job_id=?", jobs, 10000,
                new ParameterizedPreparedStatementSetter<Job>() {
                    @Override
                    public void setValues(PreparedStatement ps, Job argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                    }
                });
    }
}
