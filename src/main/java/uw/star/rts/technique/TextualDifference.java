/*
 * Base for test selection by textual difference. setApplication must supply the artifact root,
 * application name and suite before selectTests compares two versions and records phase times in
 * the stopwatch. Subclasses build coverage through createCoverage.
 */
package uw.star.rts.technique;

import java.io.File;
import java.util.List;
import uw.star.rts.artifact.*;
import uw.star.rts.util.StopWatch;

public abstract class TextualDifference {
	String implementationName, testapp;
	File af;
	List<TestCase> testSuite;

	void setImplementationName(String name) {
		implementationName = name;
	}

	public String getImplementationName() {
		return implementationName;
	}

	public void setApplication(File af, String testapp, List<TestCase> testSuite) {
		this.af = af;
		this.testapp = testapp;
		this.testSuite = testSuite;
	}

	public abstract List<TestCase> selectTests(Program p, Program pPrime, StopWatch stopwatch);

	abstract CodeCoverage createCoverage(Program p);
}
