package app.task2;

import java.util.concurrent.Executor;

/**
 * Abstract handle for an asynchronous result. Listener registration returns a Task so calls can be
 * chained; the continuation methods return a Task2 that completes from the continuation.
 */
public abstract class Task {

	public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

	public abstract Task addOnSuccessListener(OnSuccessListener onSuccessListener);

	public abstract Task addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

	public abstract Task addOnFailureListener(OnFailureListener onFailureListener);

	public abstract Task addOnCompleteListener(OnCompleteListener onCompleteListener);

	public abstract Task addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener);

	public abstract Task addOnCanceledListener(OnCanceledListener onCanceledListener);

	/**
	 * Complete means succeeded, failed or canceled; ListenerRelay treats a complete task that is
	 * neither successful nor canceled as failed.
	 */
	public abstract boolean isComplete();
	public abstract boolean isSuccessful();
	public abstract boolean isCanceled();
	public abstract Object getResult();
	public abstract Exception getException();

	/**
	 * Chains a continuation that runs on the executor when this task completes.
	 *
	 * @param executor the executor.
	 * @param cont the cont.
	 * @return the chained task.
	 */
	public abstract Task2 continueWith(Executor executor, Continuation cont);

	/**
	 * Chains a continuation that runs on the executor when this task completes successfully.
	 *
	 * @param executor The executor to execute the callback from.
	 * @return the chained task.
	 */
	public abstract Task2 onSuccessTask(Executor executor, SuccessContinuation cont);
	public abstract Task2 continueWithTask(Executor executor, Continuation cont);
}
