package app.task2;

/**
 * Listener called when a {@link Task} completes successfully.
 */
public interface OnSuccessListener {
  /**
   * Called if the {@link Task} completes successfully.
   *
   */
  void onSuccess(Object obj);
}
