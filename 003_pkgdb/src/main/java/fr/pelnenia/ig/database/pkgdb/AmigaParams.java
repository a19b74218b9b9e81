/*
 * Maps each row of the Amiga_Params table in the pkgdb_dev catalog to a JPA entity whose only
 * state is an embedded composite key. Every column of the table belongs to that key, so a row is
 * identified by all of its values together. The overrides on getId bind each property of
 * AmigaParamsId to its column.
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
@Table(name = "Amiga_Params", catalog = "pkgdb_dev")
public class AmigaParams implements Serializable {
	/**
	 * Holds both the identity and all the data of the row; it stays null after the no-argument
	 * constructor until setId is called.
	 */
	private AmigaParamsId id;

	public AmigaParams() {
	}

	public AmigaParams(AmigaParamsId id) {
		this.id = id;
	}

	/**
	 * The mapping sits on the getter, so the provider reads and writes the key through getId and
	 * setId rather than through the field.
	 */
	@EmbeddedId
	@AttributeOverrides({
			// Each override name must match a property of AmigaParamsId as derived from its
			// getter, which is why LPro1, LSur and LPro2 keep their leading capital. Only L_PRO1,
			// L_SUR, L_PRO2 and SR_TOT_PRO omit nullable = false, which matches the wrapper types
			// of those four properties.
			@AttributeOverride(name = "amigaEnv", column = @Column(name = "Amiga_env", nullable = false, length = 6)),
			@AttributeOverride(name = "starts", column = @Column(name = "Starts", nullable = false, length = 25)),
			@AttributeOverride(name = "spatStarts", column = @Column(name = "SpatStarts", nullable = false, length = 25)),
			@AttributeOverride(name = "stops", column = @Column(name = "Stops", nullable = false, length = 25)),
			@AttributeOverride(name = "probaReajust", column = @Column(name = "PROBA_REAJUST", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "probaReajustDiff", column = @Column(name = "PROBA_REAJUST_diff", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "sure1", column = @Column(name = "SURE1", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "LPro1", column = @Column(name = "L_PRO1")),
			@AttributeOverride(name = "LSur", column = @Column(name = "L_SUR")),
			@AttributeOverride(name = "proba", column = @Column(name = "PROBA", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "sure2", column = @Column(name = "SURE2", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "LPro2", column = @Column(name = "L_PRO2")),
			@AttributeOverride(name = "srIncluSure1", column = @Column(name = "SR_INCLU_SURE1", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "srIncluSure2", column = @Column(name = "SR_INCLU_SURE2", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "srChevProSur", column = @Column(name = "SR_CHEV_PRO_SUR", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "srTotPro", column = @Column(name = "SR_TOT_PRO", precision = 12, scale = 0)) })
	public AmigaParamsId getId() {
		return this.id;
	}

	public void setId(AmigaParamsId id) {
		this.id = id;
	}

}
