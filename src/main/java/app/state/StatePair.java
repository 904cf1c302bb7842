/*
 * Holds two state holders, each created fresh with the pair.
 */
package app.state;

import holder.StateHolder;

public final class StatePair {
	public final StateHolder first;
	public final StateHolder second;
	public StatePair() {
		this.first = new StateHolder();
		this.second = new StateHolder();
	}
}
