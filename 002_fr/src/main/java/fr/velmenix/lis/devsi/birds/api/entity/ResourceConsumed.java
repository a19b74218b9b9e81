/*
 * Records a properties string consumed under a treatment specification id, together with a
 * companion digest string; the entity is stored in birds_resourceConsumed, with indexes on the
 * properties string, the specification id and the digest. The caller assigns the id because it is
 * not generated. Equality and hashing use only the specification id and the properties string, so
 * the id and the digest do not affect them. The combinaison map is transient and is not stored.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

@Entity
@Table(name = "birds_resourceConsumed")
public class ResourceConsumed implements IEntity {

    private static final long serialVersionUID = 1L;
    private long id;
    private String propertiesValue;
    /**
     * The column is non-null with length 35, so this must be set before persisting.
     */
    private String md5PropertiesValue;
    private long idTreatmentSpecification;
    private Map<IInputSpecificationElement, JobResourceSet> combinaison;

    public ResourceConsumed() {
	super();
    }

    public ResourceConsumed(long id, String propertiesValue, long idTreatmentSpecification) {
	super();
	this.id = id;
	this.propertiesValue = propertiesValue;
	this.idTreatmentSpecification = idTreatmentSpecification;
    }

    @Override
    @Id
    @Column(name = "resourceConsumed_id", nullable = false)
    public long getId() {
	return id;
    }

    @Override
    public void setId(long id) {
	this.id = id;
    }

    /**
     * Properties strings are limited to 10000 characters by the column definition.
     */
    @Column(nullable = false,length=10000)
    @Index(name = "indexPropValue")
    public String getPropertiesValue() {
	return propertiesValue;
    }

    public void setPropertiesValue(String propertiesValue) {
	this.propertiesValue = propertiesValue;
    }

    @Column(nullable = false)
    @Index(name = "indexIdTreatSpec")
    public long getIdTreatmentSpecification() {
	return idTreatmentSpecification;
    }

    public void setIdTreatmentSpecification(long idTreatmentSpecification) {
	this.idTreatmentSpecification = idTreatmentSpecification;
    }

    @Column(nullable = false, length = 35)
    @Index(name = "indexMD5")
    public String getMd5PropertiesValue() {
	return md5PropertiesValue;
    }

    public void setMd5PropertiesValue(String md5PropertiesValue) {
	this.md5PropertiesValue = md5PropertiesValue;
    }

    @Transient
    public Map<IInputSpecificationElement, JobResourceSet> getCombinaison() {
	return combinaison;
    }

    public void setCombinaison(Map<IInputSpecificationElement, JobResourceSet> combinaison) {
	this.combinaison = combinaison;
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	// Folds the 64-bit id into an int by XOR of its halves. For example, id 1 gives 1, so result =
	// 31 * 1 + 1 = 32, and the next step computes 31 * 32 + propertiesValue.hashCode().
	result = prime * result + (int) (idTreatmentSpecification ^ (idTreatmentSpecification >>> 32));
	result = prime * result + ((propertiesValue == null) ? 0 : propertiesValue.hashCode());
	return result;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	// Requires the exact same runtime class, so an instance of a subclass never equals an instance
	// of this class.
	if (getClass() != obj.getClass())
	    return false;
	ResourceConsumed other = (ResourceConsumed) obj;
	if (idTreatmentSpecification != other.idTreatmentSpecification)
	    return false;
	if (propertiesValue == null) {
	    if (other.propertiesValue != null)
		return false;
	} else if (!propertiesValue.equals(other.propertiesValue))
	    return false;
	return true;
    }

    @Override
    public String toString() {
	// Prints the specification id, a space, then the properties string.
	return idTreatmentSpecification + " " + propertiesValue;
    }

}
