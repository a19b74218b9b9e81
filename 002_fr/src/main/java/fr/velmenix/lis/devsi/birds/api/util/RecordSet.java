package fr.velmenix.lis.devsi.birds.api.util;

/**
 * A key and its value, kept together.
 */
public class RecordSet {

	private Object key;

	private Object value;

	/**
	 * Neither key nor value is checked; both may be null.
	 */
	public RecordSet(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	public Object getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}
}
