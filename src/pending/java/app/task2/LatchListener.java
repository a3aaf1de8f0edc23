/*
 * Releases a waiter on the first outcome of a task. In every mode the constructor builds a latch
 * with a count of one, and success, failure and cancel each count it down once.
 */
package app.task2;

import java.util.concurrent.CountDownLatch;

/** Listener that counts down a latch when a task succeeds, fails or is canceled. */
public final class LatchListener implements OnSuccessListener, OnFailureListener, OnCanceledListener 
{
    /**
     * Once the count reaches zero, further countDown calls have no effect, so a task that reports
     * more than one outcome changes nothing.
     */
    public final CountDownLatch    _latch; 
    /**
     * Stored for the switches below, and every branch of those switches acts alike.
     */
    public final int mode;

    public LatchListener(int mode) 
    {
        this.mode = mode;
        switch (mode)
        {
        	case 0:
        		_latch = new CountDownLatch(1);
        		break;
        	case 1:
        		_latch = new CountDownLatch(1);
        		break;
        	default:
        		_latch = new CountDownLatch(1);
        }
    }

    @Override
    public void onSuccess(Object result) 
    {
    	switch (mode) {
        case 0:
        	_latch.countDown();
            break;
        case 1:
        	_latch.countDown();
            break;
        default:
        	_latch.countDown();
        }
    }

    @Override
    public void onFailure(Exception e) 
    {
    	switch (mode) {
        case 0:
        	_latch.countDown();
            break;
        case 1:
        	_latch.countDown();
            break;
        default:
        	_latch.countDown();
        }
    }

    @Override
    public void onCanceled() 
    {
    	switch (mode) {
        case 0:
        	_latch.countDown();
            break;
        case 1:
        	_latch.countDown();
            break;
        default:
        	_latch.countDown();
        }
    }
}
