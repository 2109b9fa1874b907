/*
 * Runs both selection variants on the example/calc artifacts, whose v1 changes only the line that
 * adds each argument, and checks which tests are selected. The first test also checks that every
 * phase time was recorded. The last test covers an unchanged version and a test case that has no
 * coverage file.
 */
package uw.star.rts.technique;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import uw.star.rts.artifact.*;
import uw.star.rts.cost.CostFactor;
import uw.star.rts.util.StopWatch;

public class TextualDifferenceTest {
	/**
	 * add and empty apply to versions 0 and 1, old only to version 0; no expected result ever
	 * includes old.
	 */
	TestCase add = new TestCase("add", 0, 1), empty = new TestCase("empty", 0, 1), old = new TestCase("old", 0);
	StopWatch sw = new StopWatch();

	Set<TestCase> select(TextualDifference technique, int versionNo, TestCase... suite) {
		technique.setApplication(new File("example/calc"), "calc", asList(suite));
		// Sets are compared so that the order of the selected tests does not matter.
		return new HashSet<>(technique.selectTests(new Program(0), new Program(versionNo), sw));
	}

	@Test
	public void statementSelectsTestsThatRanAChangedLine() {
		// Only add is expected to have run the changed statement, and each of the three cost
		// factors must have accumulated time.
		assertEquals(Collections.singleton(add), select(new TextualDifference_Statement(), 1, add, empty, old));
		for (CostFactor cf : CostFactor.values())
			assertTrue(sw.getElapsedTime(cf) > 0);
	}

	@Test
	public void sourceSelectsTestsThatRanAChangedFile() {
		// At file granularity both add and empty touched the changed Calc.java, so both are
		// selected.
		assertEquals(new HashSet<>(asList(add, empty)), select(new TextualDifference_Source(), 1, add, empty, old));
	}

	@Test
	public void sameVersionSelectsNothingAndMissingCoverageFails() {
		// Comparing version 0 with itself yields no deltas, so nothing is selected.
		assertTrue(select(new TextualDifference_Statement(), 0, add, empty, old).isEmpty());
		// A test with no .emma file surfaces the coverage analyzer's UncheckedIOException, whose
		// message names the app and the test.
		UncheckedIOException e = assertThrows(UncheckedIOException.class, () -> select(new TextualDifference_Source(), 1, new TestCase("missing", 0, 1)));
		assertTrue(e.getMessage().contains("calc test case missing"));
	}
}
