/*
 * Selects regression tests at statement granularity, with the same three timed phases as the
 * source-file variant. Statement coverage of the original program links tests to statements, and a
 * textual diff gives the modified statements. Every test covering at least one modified statement
 * is gathered without duplicates and then kept only if it applies to both versions.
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
import uw.star.rts.artifact.StatementEntity;
import uw.star.rts.artifact.TestCase;
import uw.star.rts.cost.CostFactor;
import uw.star.rts.util.StopWatch;

public class TextualDifference_Statement extends TextualDifference {
	  
	public TextualDifference_Statement(){
		setImplementationName("uw.star.sts.technique.TextualDifference_Statement");
	}
	
	@Override
	 public List<TestCase> selectTests(Program p, Program pPrime, StopWatch sw) {

		// coverage analysis
		sw.start(CostFactor.CoverageAnalysisCost);
	    // The trace is built from the old version p, whose statements the diff reports as
	    // modified.
	    CodeCoverage stmTraces = createCoverage(p);
	    sw.stop(CostFactor.CoverageAnalysisCost);
	
		// change analysis
	    sw.start(CostFactor.ChangeAnalysisCost);
		ChangeAnalyzer ca = new TextualDifferencingChangeAnalysis(af, p, pPrime);
		ca.analyzeChange();
	    List<StatementEntity> modifiedStms = ca.getModifiedStatements();
	    sw.stop(CostFactor.ChangeAnalysisCost);
	    
	    // apply technique
	    sw.start(CostFactor.ApplyTechniqueCost);
	    Set<TestCase> selectedTests = new HashSet<TestCase>();
	    for(StatementEntity stm : modifiedStms) {
	    	// Tests are collected per modified statement, so a test covering several changed
	    	// statements appears once in the set.
	    	selectedTests.addAll(stmTraces.getLinkedEntitiesByColumn(stm));
	    }
	
	    List<TestCase> results = new ArrayList<TestCase>();
	    for (TestCase tc : selectedTests) {
	    	// Example: a test applicable to version 1 but not version 2 is excluded even if it
	    	// covers a changed statement.
	    	if(tc.isApplicabletoVersion(p.getVersionNo()) && tc.isApplicabletoVersion(pPrime.getVersionNo())){
	    		results.add(tc);
	    	}
	    }
	    sw.stop(CostFactor.ApplyTechniqueCost);
		return results;
	}

	@Override
	CodeCoverage createCoverage(Program p) {
		CodeCoverageAnalyzer cca = new EmmaCodeCoverageAnalyzer(af,testapp,p,testSuite);
	    // Only statement entities are needed here, since the coverage matrix is keyed by
	    // statements.
	    cca.extractEntities(EntityType.STATEMENT);
	    return cca.createCodeCoverage(EntityType.STATEMENT);
	}
}
