package uw.star.rts.artifact;

/**
 * Selects whether coverage is recorded per source file or per line.
 */
public enum EntityType {
	SOURCE, STATEMENT
}
