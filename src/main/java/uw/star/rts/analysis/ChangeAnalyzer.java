/*
 * Compares two program versions; the getters report the modified files and statements that
 * analyzeChange found.
 */
package uw.star.rts.analysis;

import java.util.List;
import uw.star.rts.artifact.*;

public interface ChangeAnalyzer {
	void analyzeChange();

	List<SourceFileEntity> getModifiedSourceFiles();

	List<StatementEntity> getModifiedStatements();
}
