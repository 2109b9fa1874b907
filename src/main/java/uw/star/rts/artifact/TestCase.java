/*
 * A named test plus the version numbers it applies to; isApplicabletoVersion tests membership in
 * that list.
 */
package uw.star.rts.artifact;

import java.util.*;

public class TestCase extends Entity {
	final List<Integer> versions;

	public TestCase(String name, Integer... versions) {
		super(name);
		this.versions = Arrays.asList(versions);
	}

	public boolean isApplicabletoVersion(int versionNo) {
		return versions.contains(versionNo);
	}
}
