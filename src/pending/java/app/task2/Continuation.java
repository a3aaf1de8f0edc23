package app.task2;

import org.json.JSONException;

/**
 * An interface that allows chaining operations to occur on completion of tasks. Passed in
 * to {@link Task#continueWith(Executor, Continuation)} or {@link Task#continueWithTask(Executor, Continuation)}
 * to define the chained operation.
 */
public interface Continuation {
  /**
   * Then.
   *
   * @param task the completed task.
   * @return the result of the chained operation.
   * @throws JSONException if the result cannot be processed.
   */
  Object then(Task task) throws JSONException;
}
