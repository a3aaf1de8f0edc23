package rating;

import com.selvenor.ratemodule.SecondFragment;

/**
 * A screen that shows the rate sheet; the sheet reports through onCompleted once the user has
 * rated or sent feedback.
 */
public interface CompletionListener extends SecondFragment.CompletionListener {
    @Override
    void onCompleted();
}
