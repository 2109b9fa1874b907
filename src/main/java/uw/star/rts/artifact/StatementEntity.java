package uw.star.rts.artifact;

/**
 * Names one line as file:line, for example calc/Calc.java:7.
 */
public class StatementEntity extends Entity {
	public StatementEntity(SourceFileEntity sourceFile, int lineNumber) {
		super(sourceFile + ":" + lineNumber);
	}
}
