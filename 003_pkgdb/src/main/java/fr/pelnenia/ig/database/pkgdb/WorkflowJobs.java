/*
 * Maps a row of table Workflow_Jobs in catalog pkgdb_dev to a JPA entity keyed by an integer that
 * the database generates. It holds a workflow name and version, a status, optional integer
 * references, a parameter string, and start and end timestamps. As with the other entities, the
 * mappings sit on the getters, so the provider uses property access. Only WF_name, WF_version and
 * WF_status are declared not null, and these are exactly the columns the three-argument
 * constructor fills. Rows are written and read through WorkflowJobsHome.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="Workflow_Jobs"
    ,catalog="pkgdb_dev"
)
public class WorkflowJobs  implements Serializable {


     private Integer wfJobId;
     private Integer wfJbpmProcessId;
     private String wfName;
     /**
      * This is a primitive short, so it defaults to 0 rather than null and never breaks the
      * not-null rule on WF_version.
      */
     private short wfVersion;
     private Integer SId;
     private Integer SId2;
     private Integer BId;
     private String wfParam;
     private String wfStatus;
     private Date wfStartDate;
     private Date wfEndDate;

    /**
     * JPA uses this constructor when loading rows; it leaves wfVersion at 0 and every other field
     * null, so wfName and wfStatus must be set before an insert.
     */
    public WorkflowJobs() {
    }

	
    /**
     * Minimal constructor covering the three not-null columns; all other columns stay null.
     */
    public WorkflowJobs(String wfName, short wfVersion, String wfStatus) {
        this.wfName = wfName;
        this.wfVersion = wfVersion;
        this.wfStatus = wfStatus;
    }
    /**
     * Sets every column except WF_Job_id, which the database generates.
     */
    public WorkflowJobs(Integer wfJbpmProcessId, String wfName, short wfVersion, Integer SId, Integer SId2, Integer BId, String wfParam, String wfStatus, Date wfStartDate, Date wfEndDate) {
       this.wfJbpmProcessId = wfJbpmProcessId;
       this.wfName = wfName;
       this.wfVersion = wfVersion;
       this.SId = SId;
       this.SId2 = SId2;
       this.BId = BId;
       this.wfParam = wfParam;
       this.wfStatus = wfStatus;
       this.wfStartDate = wfStartDate;
       this.wfEndDate = wfEndDate;
    }
   
     /**
      * IDENTITY means the database fills WF_Job_id on insert, so the id stays null on a new object
      * until persist runs.
      */
     @Id @GeneratedValue(strategy=GenerationType.IDENTITY)

    @Column(name="WF_Job_id", unique=true, nullable=false)
    public Integer getWfJobId() {
        return this.wfJobId;
    }
    
    public void setWfJobId(Integer wfJobId) {
        this.wfJobId = wfJobId;
    }

    
    @Column(name="WF_JBPM_Process_id")
    public Integer getWfJbpmProcessId() {
        return this.wfJbpmProcessId;
    }
    
    public void setWfJbpmProcessId(Integer wfJbpmProcessId) {
        this.wfJbpmProcessId = wfJbpmProcessId;
    }

    
    @Column(name="WF_name", nullable=false)
    public String getWfName() {
        return this.wfName;
    }
    
    public void setWfName(String wfName) {
        this.wfName = wfName;
    }

    
    @Column(name="WF_version", nullable=false)
    public short getWfVersion() {
        return this.wfVersion;
    }
    
    public void setWfVersion(short wfVersion) {
        this.wfVersion = wfVersion;
    }

    
    @Column(name="S_id")
    public Integer getSId() {
        return this.SId;
    }
    
    public void setSId(Integer SId) {
        this.SId = SId;
    }

    
    @Column(name="S_id_2")
    public Integer getSId2() {
        return this.SId2;
    }
    
    public void setSId2(Integer SId2) {
        this.SId2 = SId2;
    }

    
    @Column(name="B_id")
    public Integer getBId() {
        return this.BId;
    }
    
    public void setBId(Integer BId) {
        this.BId = BId;
    }

    
    @Column(name="WF_param")
    public String getWfParam() {
        return this.wfParam;
    }
    
    public void setWfParam(String wfParam) {
        this.wfParam = wfParam;
    }

    
    /**
     * length=11 limits the status text only in a generated schema; nothing here rejects a longer
     * value.
     */
    @Column(name="WF_status", nullable=false, length=11)
    public String getWfStatus() {
        return this.wfStatus;
    }
    
    public void setWfStatus(String wfStatus) {
        this.wfStatus = wfStatus;
    }

     /**
      * TIMESTAMP keeps both the date and the time of day when the Date is stored and read back.
      */
     @Temporal(TemporalType.TIMESTAMP)
    @Column(name="WF_start_date", length=19)
    public Date getWfStartDate() {
        return this.wfStartDate;
    }
    
    public void setWfStartDate(Date wfStartDate) {
        this.wfStartDate = wfStartDate;
    }

     @Temporal(TemporalType.TIMESTAMP)
    @Column(name="WF_end_date", length=19)
    public Date getWfEndDate() {
        return this.wfEndDate;
    }
    
    public void setWfEndDate(Date wfEndDate) {
        this.wfEndDate = wfEndDate;
    }




}
