/*
 * Adapts one listener or continuation to the CompleteCallback interface. Each constructor fixes
 * kind, and onComplete uses kind to decide whether the finished task's state calls for dispatch,
 * then hands the work to the stored executor. Kind 0 is a continuation, 1 a cancel listener, 2 a
 * complete listener, 3 a failure listener and 4 a success listener.
 */
package app.task2;

import java.util.concurrent.Executor;

/** All the Task listener types */
public final class ListenerRelay implements CompleteCallback {
  public final int kind;
  public final Executor executor;
  public final Object 	lock;
  public final Object listener;

  // For continuations the lock field holds the continuation and the listener field the target task.
  public ListenerRelay(Executor executor, Continuation continuation, Task2 task) {
	  kind = 0;
	  lock = continuation;
	  listener = task;
	  this.executor = executor;
  }

  public ListenerRelay(Executor executor, OnCanceledListener listener) {
	  kind = 1;
	  lock = new Object();
	  this.executor = executor;
	  this.listener = listener;
  }

  public ListenerRelay(Executor executor, OnCompleteListener listener) {
	  kind = 2;
	  lock = new Object();
	  this.executor = executor;
	  this.listener = listener;
  }

  public ListenerRelay(Executor executor, OnFailureListener listener) {
	  kind = 3;
	  lock = new Object();
	  this.executor = executor;
	  this.listener = listener;
  }

  public ListenerRelay(Executor executor, OnSuccessListener listener) {
	  kind = 4;
	  lock = new Object();
	  this.executor = executor;
	  this.listener = listener;
  }

  @Override
  public void onComplete(final Task task) {
	  switch(kind) {
	  	case 0: {
	  		Runnable runnable = new e7.c_2(2, this, task);
	  		executor.execute(runnable);
	  		break;
	  	}
	  		
	  	case 1: {
		    // Cancel listeners run only for canceled tasks, and TaskRunnable kind 0 rereads and
		    // invokes the listener under this same lock.
		    if (task.isCanceled()) {
		        synchronized (lock) {
		        	if (listener == null) {
		        		return;
		        	}
		        }
		        executor.execute(new TaskRunnable(0, this));
		      }
	  		break;
	  	}
		    
	  	case 2: {
		      synchronized (lock) {
		      }
		      executor.execute(new e7.c_2(4, this, task));
		      break;
	  	}
	  		
	  	case 3: {
		      // Only a task that is neither successful nor canceled reaches the failure listener.
		      if (task.isSuccessful() || task.isCanceled()) {
		    	  return;
		      }
		      synchronized (lock) {
		    	  if (listener == null) {
		    		  return;
		        }
		      }
		      executor.execute(new e7.c_2(5, this, task));
		    break;
	  	}
	  	default: {
		      // Success listeners fire only when isSuccessful is true, and other outcomes are
		      // dropped without any call.
		      if (task.isSuccessful()) {
		    	  synchronized (lock) {
		    		  if (listener == null) {
		    			  return;
			        }
		    	  }
		        executor.execute(new e7.c_2(6, this, task));
		      }
		      break;
	  	}
	  }
  }
}
