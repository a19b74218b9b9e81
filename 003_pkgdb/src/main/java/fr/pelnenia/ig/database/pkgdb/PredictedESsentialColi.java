/*
 * Maps one row of the Predicted_eSsential_COLI table in pkgdb_dev to an entity keyed by a
 * surrogate PE_id that the database generates, instead of by the whole row. goId, SId and peMethod
 * map to non-null columns; geneName, bnum, spId and label may be null. The class defines no equals
 * or hashCode of its own, so instances compare by reference.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Predicted_eSsential_COLI", catalog="pkgdb_dev")
public class PredictedESsentialColi implements Serializable {

	/**
	 * Boxed so the key can be null before the row is inserted.
	 */
	private Integer peId;
	private int goId;
	private int SId;
	private String peMethod;
	private String goGeneName;
	private String bnum;
	private String spId;
	private String goLabel;

	public PredictedESsentialColi() {
	}

	/**
	 * Neither constructor sets peId; it stays null until the provider inserts the row and takes
	 * the value from the identity column.
	 */
	public PredictedESsentialColi(int goId, int SId, String peMethod) {
		this.goId = goId;
		this.SId = SId;
		this.peMethod = peMethod;
	}

	public PredictedESsentialColi(int goId, int SId, String peMethod,
			String goGeneName, String bnum, String spId, String goLabel) {
		this.goId = goId;
		this.SId = SId;
		this.peMethod = peMethod;
		this.goGeneName = goGeneName;
		this.bnum = bnum;
		this.spId = spId;
		this.goLabel = goLabel;
	}

	/**
	 * IDENTITY means the key value comes from the table's auto-increment column at insert time,
	 * not from this code.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PE_id", unique = true, nullable = false)
	public Integer getPeId() {
		return this.peId;
	}

	public void setPeId(Integer peId) {
		this.peId = peId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	/**
	 * The column is non-null, so peMethod must be set before persisting; a null String here is
	 * only rejected when the row reaches the database.
	 */
	@Column(name = "PE_method", nullable = false, length = 250)
	public String getPeMethod() {
		return this.peMethod;
	}

	public void setPeMethod(String peMethod) {
		this.peMethod = peMethod;
	}

	@Column(name = "GO_gene_name", length = 30)
	public String getGoGeneName() {
		return this.goGeneName;
	}

	public void setGoGeneName(String goGeneName) {
		this.goGeneName = goGeneName;
	}

	@Column(name = "Bnum", length = 30)
	public String getBnum() {
		return this.bnum;
	}

	public void setBnum(String bnum) {
		this.bnum = bnum;
	}

	@Column(name = "SP_id", length = 30)
	public String getSpId() {
		return this.spId;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}

	@Column(name = "GO_label", length = 30)
	public String getGoLabel() {
		return this.goLabel;
	}

	public void setGoLabel(String goLabel) {
		this.goLabel = goLabel;
	}

}
