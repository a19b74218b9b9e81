/*
 * Composite key for GoFunction, pairing an int with a string mapped to GO_id and GO_function.
 * Value equality and a hash over both parts let the persistence context and hash-based collections
 * treat equal pairs as the same key.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoFunctionId implements Serializable {

	private int goId;
	private String goFunction;

	public GoFunctionId() {
	}

	public GoFunctionId(int goId, String goFunction) {
		this.goId = goId;
		this.goFunction = goFunction;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "GO_function", nullable = false)
	public String getGoFunction() {
		return this.goFunction;
	}

	public void setGoFunction(String goFunction) {
		this.goFunction = goFunction;
	}

	/**
	 * Strings compare by content, and two null strings count as equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoFunctionId))
			return false;
		GoFunctionId castOther = (GoFunctionId) other;

		return (this.getGoId() == castOther.getGoId())
				&& ((this.getGoFunction() == castOther.getGoFunction()) || (this.getGoFunction() != null
						&& castOther.getGoFunction() != null && this.getGoFunction().equals(castOther.getGoFunction())));
	}

	/**
	 * Example: goId 2 and goFunction null give 37*17+2 = 631, then 37*631 = 23347.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGoId();
		result = 37 * result + (getGoFunction() == null ? 0 : this.getGoFunction().hashCode());
		return result;
	}

}
