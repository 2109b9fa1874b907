package uw.star.rts.cost;

/**
 * Labels the three phases whose elapsed times StopWatch keeps separately.
 */
public enum CostFactor {
	CoverageAnalysisCost, ChangeAnalysisCost, ApplyTechniqueCost
}
