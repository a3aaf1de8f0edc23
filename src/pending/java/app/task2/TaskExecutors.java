package app.task2;

/** Shared executors used by the task classes. */
public abstract class TaskExecutors {
	/**
	 * Shared executor; TaskCompletionSource runs its success listener on it.
	 */
	public static final j0.f_2 mainExecutor = new j0.f_2(1);

	public static final j0.b_2 workerExecutor = new j0.b_2(1);
}
