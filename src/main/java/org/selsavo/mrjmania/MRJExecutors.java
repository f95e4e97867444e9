package org.selsavo.mrjmania;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class MRJExecutors {
	/**
	 * This is a utility class. Instantiating it is not permitted
	 *
	 * @throws UnsupportedOperationException Always thrown.
	 */
	private MRJExecutors() {
		throw new UnsupportedOperationException();
	}

	/* SUPPRESSION_JDK_SPECIFIC - Part of Executors.newVirtualThreadPerTaskExecutor*/
	@Contract(pure = true)
	public static @NotNull String getVirtualExecutorType() {
		return "ForkJoinPool.commonPool";
	}

	@Contract(pure = true)
	public static boolean supportsVirtualExecutors() {
		// Always false here, so getVirtualExecutor runs tasks on the common pool.
		return false;
	}

	@Contract(pure = true)
	public static @NotNull Executor getVirtualExecutor() {
		// Returns only execute, so callers never get the pool itself to cast or shut down.
		return ForkJoinPool.commonPool()::execute;
	}
}
