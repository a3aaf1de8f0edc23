package app.task2;

/**
 * Listener called when a {@link Task} is completed.
 */
public interface OnCompleteListener {
  /**
   * Called when the {@link Task} is completed.
   *
   * @param task This parameter is always complete.
   */
  void onComplete(Task task);
}
