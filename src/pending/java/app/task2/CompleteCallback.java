package app.task2;

/**
 * An interface for receiving notification when a task completes.
 *
 */
public interface CompleteCallback{
  /**
   * Notifies the callback that the task has completed.
   *
   * @param task The completed task.
   */
  void onComplete(Task task);
}
