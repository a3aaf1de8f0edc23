package app.task2;

/**
 * Listener called when a {@link Task} fails. Called only when the {@link Task} does
 * not complete successfully.
 *
 */
public interface OnFailureListener {
  /**
   * Called if the {@link Task} fails. 
   */
  void onFailure(Exception e);
}
