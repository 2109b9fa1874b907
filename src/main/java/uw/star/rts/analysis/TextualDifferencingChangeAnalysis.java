/*
 * Walks every regular file under the old version's src tree and diffs its lines against the same
 * relative path in the new version's tree. A file absent from the new tree is diffed against an
 * empty list, so all of its lines count as modified. Results accumulate in the two lists, which
 * stay empty until analyzeChange runs.
 */
package uw.star.rts.analysis;

import com.github.difflib.DiffUtils;
import com.github.difflib.patch.AbstractDelta;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import uw.star.rts.artifact.*;

public class TextualDifferencingChangeAnalysis implements ChangeAnalyzer {
	final Path src, srcPrime;
	final List<SourceFileEntity> modifiedSourceFiles = new ArrayList<>();
	final List<StatementEntity> modifiedStatements = new ArrayList<>();

	public TextualDifferencingChangeAnalysis(File af, Program p, Program pPrime) {
		src = new File(af, "v" + p.getVersionNo() + "/src").toPath();
		srcPrime = new File(af, "v" + pPrime.getVersionNo() + "/src").toPath();
	}

	public void analyzeChange() {
		try (Stream<Path> files = Files.walk(src)) {
			for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
				Path path = src.relativize(f), fPrime = srcPrime.resolve(path);
				List<AbstractDelta<String>> deltas = DiffUtils.diff(Files.readAllLines(f), Files.exists(fPrime) ? Files.readAllLines(fPrime) : new ArrayList<>()).getDeltas();
				// Separators are normalized to '/' so the names equal those built from coverage
				// data.
				SourceFileEntity sf = new SourceFileEntity(path.toString().replace(File.separatorChar, '/'));
				if (!deltas.isEmpty())
					modifiedSourceFiles.add(sf);
				for (AbstractDelta<String> d : deltas) {
					int position = d.getSource().getPosition();
					// a pure insertion marks the line before which it was inserted
					for (int line = position + 1; line <= position + Math.max(1, d.getSource().size()); line++)
						modifiedStatements.add(new StatementEntity(sf, line));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public List<SourceFileEntity> getModifiedSourceFiles() {
		return modifiedSourceFiles;
	}

	public List<StatementEntity> getModifiedStatements() {
		return modifiedStatements;
	}
}
