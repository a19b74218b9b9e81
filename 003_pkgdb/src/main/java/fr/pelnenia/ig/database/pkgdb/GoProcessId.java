/*
 * Embeddable key of GoProcess, made of an int GO_id and a non-null GO_process string. Its equals
 * and hashCode compare both parts by value, so the persistence context and hashed collections
 * treat equal pairs as one identity.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoProcessId implements Serializable {

	private int goId;
	private String goProcess;

	public GoProcessId() {
	}

	public GoProcessId(int goId, String goProcess) {
		this.goId = goId;
		this.goProcess = goProcess;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "GO_process", nullable = false)
	public String getGoProcess() {
		return this.goProcess;
	}

	public void setGoProcess(String goProcess) {
		this.goProcess = goProcess;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoProcessId))
			return false;
		GoProcessId castOther = (GoProcessId) other;

		// goId is compared by value, and goProcess matches when both are null or when both are
		// non-null and String.equals holds.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getGoProcess() == castOther.getGoProcess()) || (this
						.getGoProcess() != null
						&& castOther.getGoProcess() != null && this
						.getGoProcess().equals(castOther.getGoProcess())));
	}

	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGoId();
		// A null goProcess adds 0, so (1, null) hashes to 37*(37*17+1) = 23310.
		result = 37
				* result
				+ (getGoProcess() == null ? 0 : this.getGoProcess().hashCode());
		return result;
	}

}
