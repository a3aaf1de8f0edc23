package app.task2;

import com.google.android.play.core.assetpacks.v1_2;

import eb.u_2;

/**
 * Manages the state of a task and exposes outcome functions
 * that complete the task with a value or exception.
 */
public final class TaskCompletionSource {
	/** The task backing the completion source. */
	public final Task2 task = new Task2();

	/**
	 * Create a new TaskCompletionSource backed by a new Task2.
	 */
	public TaskCompletionSource() {
	}

	/**
	 * Adds a success listener, run on the main executor, to the Task2 held in multiCallback.b; the
	 * callback passed to it is built around this source.
	 */
	public TaskCompletionSource(d9.c_2 multiCallback) {
		((Task2) multiCallback.b).addOnSuccessListener(TaskExecutors.mainExecutor, 
				new v1_2(2, new d9.g_2(20, this)));
	}

	/**
	 * Completes the backing task with the given exception.
	 *
	 * @param e param to set
	 */
	public final void setException(Exception e) {
		task.setException(e);
	}

	/**
	 * Completes the backing task with the given result.
	 *
	 * @param name param to set
	 */
	public final void setResult(Object name) {
		task.setResult(name);
	}

	/**
	 * Attempts to set the task exception if the backing task hasn't completed. If the backing task
	 * has completed, this call is ignored.
	 *
	 * @param e param to set
	 */
	public final void trySetException(Exception e) {
		Task2 task = this.task;
		// Null is checked here, with this message, before any task state changes.
		u_2.i(e, "Exception must not be null");
		// Check and set under the task lock, so only the first completing call wins and later
		// calls return with no effect.
		synchronized (task.lock) {
			if (task.complete) {
				return;
			}
			task.complete = true;
			task.exception = e;
		}
		// Listeners are flushed after the lock is released, so listener code never runs while
		// holding it.
		task.listenerQueue.flush(task);
	}

	/**
	 * Attempts to set the task result if the backing task hasn't completed. If the backing task
	 * has completed, this call is ignored.
	 *
	 * @param name param to set
	 */
	public final void trySetResult(Object name) {
		task.trySetResult(name);
	}
}
