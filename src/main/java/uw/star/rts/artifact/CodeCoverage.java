/*
 * Holds coverage as a map from each test case to the set of entities it executed.
 */
package uw.star.rts.artifact;

import java.util.*;

public class CodeCoverage {
	final Map<TestCase, Set<Entity>> coverage;

	public CodeCoverage(Map<TestCase, Set<Entity>> coverage) {
		this.coverage = coverage;
	}

	/**
	 * Checks every row and collects the tests whose set contains e, in the map's iteration order.
	 * The list is empty when no test covered e.
	 */
	public List<TestCase> getLinkedEntitiesByColumn(Entity e) {
		List<TestCase> tests = new ArrayList<>();
		for (Map.Entry<TestCase, Set<Entity>> row : coverage.entrySet())
			if (row.getValue().contains(e))
				tests.add(row.getKey());
		return tests;
	}
}
