/*
 * Maps a row of Sequence_Checkpoint_Desc in pkgdb_dev. Each row has an identity-generated key plus
 * a name, a description, a display order and an option, and the mapping declares all four
 * non-null. The annotations sit on the getters, so JPA uses property access, and
 * SequenceCheckpointDescHome stores and loads these rows.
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
@Table(name = "Sequence_Checkpoint_Desc", catalog = "pkgdb_dev")
public class SequenceCheckpointDesc implements Serializable {

	private Integer cpId;
	private String cpName;
	private String cpDesc;
	/**
	 * This is a primitive int, so an unset value is 0 rather than null, and the non-null column
	 * always gets a number.
	 */
	private int cpDisplayOrder;
	private String cpOption;

	public SequenceCheckpointDesc() {
	}

	/**
	 * Leaves cpId null; the database assigns it from the identity column when the row is inserted.
	 */
	public SequenceCheckpointDesc(String cpName, String cpDesc,
			int cpDisplayOrder, String cpOption) {
		this.cpName = cpName;
		this.cpDesc = cpDesc;
		this.cpDisplayOrder = cpDisplayOrder;
		this.cpOption = cpOption;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CP_id", unique = true, nullable = false)
	public Integer getCpId() {
		return this.cpId;
	}

	public void setCpId(Integer cpId) {
		this.cpId = cpId;
	}

	@Column(name = "CP_name", nullable = false, length = 30)
	public String getCpName() {
		return this.cpName;
	}

	public void setCpName(String cpName) {
		this.cpName = cpName;
	}

	/**
	 * A length of 65535 lets the description hold long text, while the name and option columns are
	 * capped at 30 and 10 characters.
	 */
	@Column(name = "CP_desc", nullable = false, length = 65535)
	public String getCpDesc() {
		return this.cpDesc;
	}

	public void setCpDesc(String cpDesc) {
		this.cpDesc = cpDesc;
	}

	@Column(name = "CP_display_order", nullable = false)
	public int getCpDisplayOrder() {
		return this.cpDisplayOrder;
	}

	public void setCpDisplayOrder(int cpDisplayOrder) {
		this.cpDisplayOrder = cpDisplayOrder;
	}

	@Column(name = "CP_option", nullable = false, length = 10)
	public String getCpOption() {
		return this.cpOption;
	}

	public void setCpOption(String cpOption) {
		this.cpOption = cpOption;
	}

}
