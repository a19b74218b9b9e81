/*
 * Maps rows of GO_DF_CPD to a JPA entity keyed by the GoDfCpdId pair of goId and dfId, with one
 * optional S_id value. GoDfCpdHome stores and finds it by that pair.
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
@Table(name = "GO_DF_CPD", catalog = "pkgdb_dev")
public class GoDfCpd implements Serializable {

	private GoDfCpdId id;
	private Integer SId;

	public GoDfCpd() {
	}

	public GoDfCpd(GoDfCpdId id) {
		this.id = id;
	}

	public GoDfCpd(GoDfCpdId id, Integer SId) {
		this.id = id;
		this.SId = SId;
	}

  /**
   * The overrides bind the embedded id's goId and dfId properties to the GO_id and DF_id columns;
   * renaming either property in GoDfCpdId would break this match.
   */
  @EmbeddedId
  @AttributeOverrides( {
  @AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
  @AttributeOverride(name = "dfId", column = @Column(name = "DF_id", nullable = false)) } )

	public GoDfCpdId getId() {
		return this.id;
	}

	public void setId(GoDfCpdId id) {
		this.id = id;
	}

	/**
	 * Nullable Integer, so a row may have no S_id.
	 */
	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

}
