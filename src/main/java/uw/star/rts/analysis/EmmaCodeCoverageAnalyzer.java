/*
 * Loads one EMMA coverage file per test case of a program version and turns it into a CodeCoverage
 * that maps each test to the source files or statements it executed. extractEntities does the
 * loading for one EntityType and caches the result in coverages. createCodeCoverage only reads
 * that cache.
 */
package uw.star.rts.analysis;

import com.vladium.emma.data.*;
import java.io.*;
import java.util.*;
import uw.star.rts.artifact.*;

public class EmmaCodeCoverageAnalyzer implements CodeCoverageAnalyzer {
	final File coverageDir;
	final String testapp;
	final List<TestCase> testSuite;
	final Map<EntityType, CodeCoverage> coverages = new EnumMap<>(EntityType.class);

	public EmmaCodeCoverageAnalyzer(File af, String testapp, Program p, List<TestCase> testSuite) {
		// Coverage files live under af/v<versionNo>/coverage, for example example/calc/v0/coverage
		// for version 0.
		coverageDir = new File(af, "v" + p.getVersionNo() + "/coverage");
		this.testapp = testapp;
		this.testSuite = testSuite;
	}

	public void extractEntities(EntityType type) {
		Map<TestCase, Set<Entity>> traces = new HashMap<>();
		for (TestCase tc : testSuite) {
			IMergeable[] data;
			try {
				// The file name is the test's name plus ".emma", such as add.emma. A missing or
				// unreadable file aborts the whole extraction with the app and test named.
				data = DataFactory.load(new File(coverageDir, tc + ".emma"));
			} catch (IOException e) {
				throw new UncheckedIOException("no coverage of " + testapp + " test case " + tc, e);
			}
			ICoverageData coverageData = (ICoverageData) data[DataFactory.TYPE_COVERAGEDATA];
			Set<Entity> entities = new HashSet<>();
			for (Iterator<?> it = ((IMetaData) data[DataFactory.TYPE_METADATA]).iterator(); it.hasNext();) {
				ClassDescriptor cd = (ClassDescriptor) it.next();
				ICoverageData.DataHolder holder = coverageData.getCoverage(cd);
				String pkg = cd.getPackageVMName();
				// Joins the slash-separated package VM name to the source file name, giving for
				// example calc/Calc.java, or plain Calc.java in the default package. This matches
				// the names the change analysis produces.
				SourceFileEntity sf = new SourceFileEntity(pkg.isEmpty() ? cd.getSrcFileName() : pkg + "/" + cd.getSrcFileName());
				// A class with no coverage holder, meaning it was not loaded in this run, adds
				// nothing.
				for (int m = 0; holder != null && m < cd.getMethods().length; m++) {
					int[][] blockMap = cd.getMethods()[m].getBlockMap();
					// Every line of each covered block is added. For SOURCE granularity the same
					// file entity is added repeatedly, and the set keeps one copy.
					for (int b = 0; blockMap != null && b < blockMap.length; b++)
						if (holder.m_coverage[m][b])
							for (int line : blockMap[b])
								entities.add(type == EntityType.SOURCE ? sf : new StatementEntity(sf, line));
				}
			}
			traces.put(tc, entities);
		}
		coverages.put(type, new CodeCoverage(traces));
	}

	/**
	 * Returns null until extractEntities has run for this type.
	 */
	public CodeCoverage createCodeCoverage(EntityType type) {
		return coverages.get(type);
	}
}
