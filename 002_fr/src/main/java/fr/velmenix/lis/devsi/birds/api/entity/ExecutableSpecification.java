/*
 * Links one treatment specification to the executable it runs, to the name of the command syntax
 * strategy (default "default"), and to a parameter specification created with it. The treatment
 * link is the owning foreign key and is unique, so each treatment has at most one executable
 * specification. The parameter specification owns its link back here, so both ends must point at
 * each other for persistence to store it. Identity for hashing and equality is the generated id
 * alone.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "birds_executable_specification")
public class ExecutableSpecification implements IEntity {
 
    private static final long serialVersionUID = 2712648382544322303L;

    /** The id. */
    private long id;
    
    private TreatmentSpecification treatmentSpecification;
    
    /** The executable. */
    private Executable executable;
    
    /** Command syntax strategy name. */
    private String commandSyntaxStrategyName = "default";

    /**
     * Created in the constructor already pointing back at this specification; the mapped
     * one-to-one depends on that back-link.
     */
    private ParameterSpecification parameterSpecification;

    public ExecutableSpecification() {
        // Each new instance gets a parameter specification linked back to it, so
        // getParameterSpecification is not null before one is assigned.
        parameterSpecification = new ParameterSpecification(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the id counts: 31 + (int)(id ^ id >>> 32), so id 7 gives 38. Unsaved instances
        // share id 0 and compare equal.
        result = prime * result + (int) (id ^ (id >>> 32));
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExecutableSpecification other = (ExecutableSpecification) obj;
        if (id != other.id)
            return false;
        return true;
    }

    // Get / Set --------------------------------------------------------------

    /**
     * Gets the executable.
     * 
     * @return the executable
     */
    @ManyToOne(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER)
    @JoinColumn(name = "executable_id")
    public Executable getExecutable() {
        // Cascade ALL makes saving, merging and deleting this specification apply to its
        // executable as well.
        return executable;
    }

    /**
     * Sets the executable.
     * 
     * @param executable
     *            the new executable
     */
    public void setExecutable(Executable executable) {
        this.executable = executable;
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "executableSpec_id", nullable = false)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Gets the parameterSpecification.
     * 
     * @return the parameterSpecification
     */
    @OneToOne(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER, mappedBy = "executableSpecification")
    public ParameterSpecification getParameterSpecification() {
        // mappedBy puts the foreign key on ParameterSpecification, so its executableSpecification
        // field decides what is stored.
        return parameterSpecification;
    }

    /**
     * Gets the commandSyntaxStrategyName.
     * 
     * @return the commandSyntaxStrategyName
     */
    @Column(name = "commandSyntaxStrategyName", nullable = false)
    public String getCommandSyntaxStrategyName() {
        // The column is non-null, so a name set to null fails when saved.
        return commandSyntaxStrategyName;
    }

    /**
     * Sets the commandSyntaxStrategyName.
     * 
     * @param commandSyntaxStrategyName
     *            the new commandSyntaxStrategyName
     */
    public void setCommandSyntaxStrategyName(String commandSyntaxStrategyName) {
        this.commandSyntaxStrategyName = commandSyntaxStrategyName;
    }

    /**
     * Sets the parameterSpecification.
     * 
     * @param parameterSpecification the new parameterSpecification
     */
    public void setParameterSpecification(ParameterSpecification parameterSpecification) {
        // Does not set the back-link; the given specification must already refer to this one for
        // the link to be stored.
        this.parameterSpecification = parameterSpecification;
    }
    
    /**
     * Sets the treatmentSpecification.
     * 
     * @param treatmentSpecification
     *            the new treatmentSpecification
     */
    public void setTreatmentSpecification(TreatmentSpecification treatmentSpecification) {
        this.treatmentSpecification = treatmentSpecification;
    }
    
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "treatSpec_id", unique = true, nullable = false)
    public TreatmentSpecification getTreatmentSpecification() {
        // JSON output skips this link. The unique, non-null treatSpec_id column requires a
        // treatment specification and allows each one at most one executable specification.
        return treatmentSpecification;
    }
}
