/*
 * Counts the outcomes of a fixed number of tasks and completes one shared Task2 once all of them
 * have reported. Each of the three callbacks updates its counter under lock and then calls
 * checkCompletion, so the counters and the saved exception change together and the final check
 * sees a consistent total. A recorded failure outranks a cancellation, which outranks success.
 */
package app.task2;

import java.util.concurrent.ExecutionException;

/**
 * This listener keeps track of the number of completed tasks. Once all tasks have finished,
 * it completes the underlying {@code Task2} with the last exception, as canceled, or with a null result.
 */
public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Object        lock = new Object();
    public final Task2  source;
    public final int            totalCount;
    public int                  successCount;
    public int                  failureCount;
    public int                  cancelCount;
    /**
     * Holds only the most recent failure; each later onFailure overwrites the earlier one.
     */
    public Exception            exception;
    public boolean              hasCanceled;


    public AllTasksListener(int totalCount, Task2 source) {
        this.totalCount = totalCount;
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            failureCount++;
            exception = e;
            checkCompletion();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            cancelCount++;
            hasCanceled = true;
            checkCompletion();
        }
    }

    public void checkCompletion() {
        // With totalCount 3 and one success, one failure and one cancel, the third callback sees a
        // sum of 3 and completes the source with an ExecutionException reading "1 out of 3
        // underlying tasks failed".
        if (successCount + failureCount + cancelCount == totalCount) {
            if (exception != null) {
                source.setException(new ExecutionException(failureCount + " out of " + totalCount + " underlying tasks failed", exception));
            } else if (hasCanceled) {
                source.trySetCanceled();
            } else {
                source.setResult(null);
            }
        }
    }
}
