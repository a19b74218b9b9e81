/*
 * Maps GO_ec rows to a JPA entity whose only state is its embedded GoEcId key, so a row records
 * nothing beyond the pairing of a goId with a goEc value.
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
@Table(name = "GO_ec", catalog = "pkgdb_dev")
public class GoEc implements Serializable {

	private GoEcId id;

	public GoEc() {
	}

	public GoEc(GoEcId id) {
		this.id = id;
	}

  /**
   * Binds the key's goId and goEc properties to GO_id and GO_ec. Since the key is all the row
   * holds, changing a pair means removing the entity and persisting a new one.
   */
  @EmbeddedId
  @AttributeOverrides( {
  @AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
  @AttributeOverride(name = "goEc", column = @Column(name = "GO_ec", nullable = false)) } )

	public GoEcId getId() {
		return this.id;
	}

	public void setId(GoEcId id) {
		this.id = id;
	}

}
