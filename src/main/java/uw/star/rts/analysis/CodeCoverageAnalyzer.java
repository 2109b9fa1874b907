/*
 * Builds per-test coverage at one entity granularity; extractEntities fills what
 * createCodeCoverage returns.
 */
package uw.star.rts.analysis;

import uw.star.rts.artifact.*;

public interface CodeCoverageAnalyzer {
	void extractEntities(EntityType type);

	CodeCoverage createCodeCoverage(EntityType type);
}
