package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
*** Hibernate mapping for Evo_A_G_CPD ENTITY associated to pkgdb database
**/

@Entity
@Table(name = "Evo_A_G_CPD" , catalog="pkgdb_dev")
public class EvoAGCpd implements Serializable {

	/**
	 * Composite key of A_id and G_id. Both columns are declared non-null.
	 */
	private EvoAGCpdId id;
	private String GLeader;
	
	public EvoAGCpd() {
	}
        
    
	/**
	 * The explicit super() call only invokes Object's constructor and changes nothing.
	 */
	public EvoAGCpd(EvoAGCpdId id, String GLeader) {
            super();
            this.id = id;
            this.GLeader = GLeader;
	}

	/**
	 * The override names AId and GId must match the property names in EvoAGCpdId, or the mapping
	 * fails.
	 */
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride (name="AId", column = @Column(name="A_id", nullable=false)),
		@AttributeOverride (name="GId", column = @Column(name="G_id", nullable=false)) })
	public EvoAGCpdId getId() {
		return this.id;
	}

	/**
	 * @return the GLeader
	 */
	@Column(name="G_leader", nullable=false, length=3)
	public String getGLeader() {
		return GLeader;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(EvoAGCpdId id) {
		this.id = id;
	}

	/**
	 * @param GLeader the GLeader to set
	 */
	public void setGLeader(String GLeader) {
		this.GLeader = GLeader;
	}
}
