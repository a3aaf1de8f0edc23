package app.task2;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * An interface that allows chaining operations to occur on successful completion of tasks. Passed in
 * to {@link Task#onSuccessTask(Executor, SuccessContinuation)} to define the chained operation.
 *
 * The continuation method returns a {@link Task} that serves as a placeholder for the continued
 * operation. Use this placeholder to chain additional operations or get results.
 */
public interface SuccessContinuation 
{
    /**
     * Returns a task that will be completed after a specific chained task completes successfully.
     * @param obj The result object from the previous task.
     *
     * @return a task that will be completed after a specific chained task completes successfully.
     *
     * @throws InterruptedException if interrupted while waiting.
     * @throws ExecutionException if an underlying task failed.
     * @throws JSONException if the result cannot be processed.
     */
    Task andThen(Object obj) throws InterruptedException, ExecutionException, JSONException;
}
