/*
 * Identifies a rule flow group by its rule flow id and group id, and carries two flags, lastData
 * and newGroup, that are set at construction and changeable through setters.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

public class DataRuleFlowGroup {

	private String idRuleFlow;
	private long idGroupe;
	private boolean lastData;
	private boolean newGroup;

	public DataRuleFlowGroup(final String idRuleFlow, final long idGroupe, final boolean lastData, final boolean newGroup) {
		this.idRuleFlow = idRuleFlow;
		this.idGroupe = idGroupe;
		this.lastData = lastData;
		this.newGroup = newGroup;
	}

	public String getIdRuleFlow() {
		return idRuleFlow;
	}

	public void setIdRuleFlow(final String idRuleFlow) {
		this.idRuleFlow = idRuleFlow;
	}

	public long getIdGroupe() {
		return idGroupe;
	}

	public void setIdGroupe(final long idGroupe) {
		this.idGroupe = idGroupe;
	}

	public boolean isLastData() {
		return lastData;
	}

	public void setLastData(final boolean lastData) {
		this.lastData = lastData;
	}

	public boolean isNewGroup() {
		return newGroup;
	}

	public void setNewGroup(final boolean newGroup) {
		this.newGroup = newGroup;
	}

	/**
	 * Combines the group id and the rule flow id. The shift and xor fold the 64-bit group id into
	 * 32 bits, the same way Long.hashCode does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (idGroupe ^ (idGroupe >>> 32));
		result = prime * result + ((idRuleFlow == null) ? 0 : idRuleFlow.hashCode());
		return result;
	}

	/**
	 * Equality uses the same two ids as hashCode and ignores lastData and newGroup, so entries for
	 * the same group compare equal whatever their flags. A null rule flow id matches only another
	 * null.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DataRuleFlowGroup other = (DataRuleFlowGroup) obj;
		if (idGroupe != other.idGroupe)
			return false;
		if (idRuleFlow == null) {
			if (other.idRuleFlow != null)
				return false;
		} else if (!idRuleFlow.equals(other.idRuleFlow))
			return false;
		return true;
	}

}
