package uw.star.rts.artifact;

/**
 * Identifies a program version by number, which picks its v<number> directory.
 */
public class Program {
	final int versionNo;

	public Program(int versionNo) {
		this.versionNo = versionNo;
	}

	public int getVersionNo() {
		return versionNo;
	}
}
