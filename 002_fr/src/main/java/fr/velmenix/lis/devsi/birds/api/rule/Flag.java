package fr.velmenix.lis.devsi.birds.api.rule;

/**
 * A fact that rules set once their work is done, so they do not fire again on the same facts.
 */
public class Flag {

	private boolean done = false;

	/**
	 * getDone and isDone return the same value, so either accessor form works.
	 */
	public boolean getDone() {
		return done;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}
}
