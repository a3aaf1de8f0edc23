/*
 * Forwards a task's outcome into source: success sets its result, failure sets its exception and
 * cancellation calls trySetCanceled, with both kinds behaving the same. As a CompleteCallback it
 * instead posts a runnable to the stored executor, choosing that runnable's variant by kind.
 */
package app.task2;

import java.util.concurrent.Executor;

public final class ResultRelay implements OnSuccessListener, OnFailureListener, OnCanceledListener, CompleteCallback {
  public final int kind;
  public final Executor executor;
  public final Object value;
  public final Task2 source;

  /**
   * A kind of 0 selects one runnable variant in onComplete, and any other value selects the
   * second.
   */
  public ResultRelay(Executor executor, Object value, Task2 source, int kind) {
	this.kind = kind;
    this.executor = executor;
    this.value = value;
    this.source = source;
  }

  @Override
  public void onSuccess(Object value) {
	switch(kind) {
	case 0:
          this.source.setResult(value);
		  break;
	default:
		  this.source.setResult(value);
	}
  }

  @Override
  public void onFailure(Exception exception) {
	switch(kind) {
	case 0:
        this.source.setException(exception);
		break;
	default:
		this.source.setException(exception);
		break;
	}
  }

  @Override
  public void onCanceled() {
	switch(kind) {
	case 0:
        this.source.trySetCanceled();
		break;
	default:
		this.source.trySetCanceled();
		break;
	}
  }

  /**
   * Runs the continuation on the executor when the task is complete.
   */
  @Override
  public void onComplete(final Task task) {
    switch(kind) {
	case 0:
        Runnable rt = new e7.c_2(3, this, task);
		this.executor.execute(rt);
		break;
	default:
		rt = new e7.c_2(7, this, task);
		this.executor.execute(rt);
		break;
	}
  }
}
