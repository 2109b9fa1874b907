package uw.star.rts.artifact;

/**
 * Entity named by a slash-separated path relative to the source root.
 */
public class SourceFileEntity extends Entity {
	public SourceFileEntity(String path) {
		super(path);
	}
}
