/*
 * Selects regression tests at source-file granularity. Coverage of the original program links
 * tests to source files, a textual diff of the two versions names the modified source files, and
 * each test linked to any of them is kept if it applies to both versions. The three phases are
 * timed under separate cost factors on the caller's stopwatch, each started and stopped in turn.
 * The analyzers draw on the inherited fields af, testapp and testSuite.
 */
package uw.star.rts.technique;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uw.star.rts.analysis.ChangeAnalyzer;
import uw.star.rts.analysis.CodeCoverageAnalyzer;
import uw.star.rts.analysis.EmmaCodeCoverageAnalyzer;
import uw.star.rts.analysis.TextualDifferencingChangeAnalysis;
import uw.star.rts.artifact.CodeCoverage;
import uw.star.rts.artifact.EntityType;
import uw.star.rts.artifact.Program;
import uw.star.rts.artifact.SourceFileEntity;
import uw.star.rts.artifact.TestCase;
import uw.star.rts.cost.CostFactor;
import uw.star.rts.util.StopWatch;

public class TextualDifference_Source extends TextualDifference {
	public TextualDifference_Source() {
		setImplementationName("uw.star.sts.technique.TextualDifference_Source");
	}

	@Override
	 public List<TestCase> selectTests(Program p, Program pPrime, StopWatch stopwatch) {

		// coverage analysis
		stopwatch.start(CostFactor.CoverageAnalysisCost);
		// Coverage comes only from the original program p, so tests are traced against the old
		// code.
		CodeCoverage entityTrace = createCoverage(p);
		stopwatch.stop(CostFactor.CoverageAnalysisCost);

		// change analysis
		stopwatch.start(CostFactor.ChangeAnalysisCost);
		ChangeAnalyzer ca = new TextualDifferencingChangeAnalysis(af, p, pPrime);
		ca.analyzeChange();
		List<SourceFileEntity> modified = ca.getModifiedSourceFiles();
		stopwatch.stop(CostFactor.ChangeAnalysisCost);

		// apply technique
		stopwatch.start(CostFactor.ApplyTechniqueCost);
		Set<TestCase> selectedTests = new HashSet<TestCase>();
	    for(SourceFileEntity sf : modified) {
	    	// Each modified file adds the tests in its column of the coverage matrix, and the set
	    	// drops a test already added through another file.
	    	selectedTests.addAll(entityTrace.getLinkedEntitiesByColumn(sf));
	    }

	    // keep only tests applicable to both versions
	    List<TestCase> results = new ArrayList<TestCase>();
	    for (TestCase tc : selectedTests) {
	    	// A test that applies to only one of the two versions is dropped. The order of the
	    	// results follows HashSet iteration, so it is not fixed.
	    	if(tc.isApplicabletoVersion(p.getVersionNo()) && tc.isApplicabletoVersion(pPrime.getVersionNo())){
	    		results.add(tc);
	    	}
	    }
	    stopwatch.stop(CostFactor.ApplyTechniqueCost);
		return results;
	}

	@Override
	CodeCoverage createCoverage(Program p) {
		CodeCoverageAnalyzer cca = new EmmaCodeCoverageAnalyzer(af,testapp,p,testSuite);
		//extract statement and source file entities
		cca.extractEntities(EntityType.STATEMENT);
		cca.extractEntities(EntityType.SOURCE);
		//create source file coverage
		return cca.createCodeCoverage(EntityType.SOURCE);
	}

}
