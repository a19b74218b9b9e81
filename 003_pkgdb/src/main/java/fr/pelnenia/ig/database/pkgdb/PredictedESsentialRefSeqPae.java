/*
 * A JPA entity mapped to table Predicted_eSsential_RefSeqPAE in catalog pkgdb_dev, with a
 * database-generated integer key. It has two required int columns, a required method string of up
 * to 250 characters and an optional label of up to 30. Both constructors set every field except
 * the key, which stays null until the row is inserted.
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
@Table(name = "Predicted_eSsential_RefSeqPAE", catalog = "pkgdb_dev")

public class PredictedESsentialRefSeqPae implements Serializable {

	/**
	 * The key is an Integer so it can be null before insert. The primitive int fields below can
	 * never be null.
	 */
	private Integer peId;
	private int goId;
	private int SId;
	private String peMethod;
	private String goLabel;

	public PredictedESsentialRefSeqPae() {
	}

	/**
	 * goLabel is left null here, which its nullable column allows.
	 */
	public PredictedESsentialRefSeqPae(int goId, int SId, String peMethod) {
		this.goId = goId;
		this.SId = SId;
		this.peMethod = peMethod;
	}

	public PredictedESsentialRefSeqPae(int goId, int SId, String peMethod, String goLabel) {
		this.goId = goId;
		this.SId = SId;
		this.peMethod = peMethod;
		this.goLabel = goLabel;
	}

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

	@Column(name = "PE_method", nullable = false, length = 250)

	public String getPeMethod() {
		return this.peMethod;
	}

	public void setPeMethod(String peMethod) {
		this.peMethod = peMethod;
	}

	@Column(name = "GO_label", length = 30)

	public String getGoLabel() {
		return this.goLabel;
	}

	public void setGoLabel(String goLabel) {
		this.goLabel = goLabel;
	}

}
