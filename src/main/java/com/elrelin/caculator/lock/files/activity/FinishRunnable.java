/*
 * Closes the held VideoPreViewActivity when run, letting a worker thread post the finish to the UI
 * thread.
 */
package com.elrelin.caculator.lock.files.activity;

public class FinishRunnable implements Runnable{
    private final VideoPreViewActivity activity;
    public  FinishRunnable(final VideoPreViewActivity activity){
        this.activity  = activity ;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
