/*
 * Base for named artifacts that are equal only when both the exact class and the name match.
 */
package uw.star.rts.artifact;

public abstract class Entity {
	final String name;

	Entity(String name) {
		this.name = name;
	}

	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && name.equals(((Entity) o).name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
