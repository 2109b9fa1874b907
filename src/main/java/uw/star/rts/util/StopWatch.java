package uw.star.rts.util;

import java.util.*;
import uw.star.rts.cost.CostFactor;

/**
 * Accumulates elapsed nanoseconds per cost factor over any number of start and stop pairs.
 */
public class StopWatch {
	Map<CostFactor, Long> started = new HashMap<>(), elapsed = new HashMap<>();

	public void start(CostFactor cf) {
		started.put(cf, System.nanoTime());
	}

	public void stop(CostFactor cf) {
		// Adds this interval to the running total. Calling stop with no prior start unboxes null
		// and throws NullPointerException.
		elapsed.put(cf, getElapsedTime(cf) + System.nanoTime() - started.get(cf));
	}

	public long getElapsedTime(CostFactor cf) {
		return elapsed.getOrDefault(cf, 0L);
	}
}
