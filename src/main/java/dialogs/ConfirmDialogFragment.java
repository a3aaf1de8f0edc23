package dialogs;

import androidx.fragment.app.DialogFragment;

/** A confirm dialog shown as a fragment. */
public class ConfirmDialogFragment extends DialogFragment {
}
