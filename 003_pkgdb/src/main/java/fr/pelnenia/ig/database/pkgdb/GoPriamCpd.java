/*
 * JPA entity for table GO_PRIAM_CPD whose primary key is the embedded pair GO_id and EC_id, plus
 * one non-null int column, S_id. The mapping annotations sit on the getters, so the provider reads
 * and writes state through these accessors.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "GO_PRIAM_CPD", catalog = "pkgdb_dev")
public class GoPriamCpd implements Serializable {

	private GoPriamCpdId id;
	private int SId;

	public GoPriamCpd() {
	}

	public GoPriamCpd(GoPriamCpdId id, int SId) {
		this.id = id;
		this.SId = SId;
	}

	@EmbeddedId
	@AttributeOverrides({
			// Restates the key columns on the owning side, with EC_id limited to 15 characters.
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "ecId", column = @Column(name = "EC_id", nullable = false, length = 15)) })
	public GoPriamCpdId getId() {
		return this.id;
	}

	public void setId(GoPriamCpdId id) {
		this.id = id;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

}
