/*
 * Serves several screens from one TextWatcher. The constructor's kind picks the branch, and target
 * is the object that branch casts and acts on. On every keystroke, onTextChanged updates character
 * counters and hides error views, or, for kinds below 2 or above 9, runs the target's own Filter.
 * After each edit, afterTextChanged runs find-in-page, the contact and app searches, a field
 * background reset and form validation. No branch checks the target's type, so a kind paired with
 * the wrong target throws ClassCastException on the first edit.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.lock.adapter.AppLockAdapter;
import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.caculator.lock.ui.activity.RetrievePasswordActivity;
import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.textfield.TextInputLayout;
import app.adapter.ContactAdapter;
import search.SearchFilter;
import tab.TabController;

import java.util.ArrayList;

public final class q2_2 implements TextWatcher {
    /**
     * Picks the branch in both callbacks; it must agree with the runtime type of target.
     */
    public final int kind;
    /**
     * Activity or tab holder the chosen branch works on, cast per kind.
     */
    public final Object target;

    @Override
    public final void beforeTextChanged(CharSequence charSequence,
            final int n, final int n2, final int n3) {
        switch (this.kind) {
            default:
        }
    }

    public q2_2(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(final Editable desc) {
        // Runs after the edit is applied. Kinds 6, 2 and below, and above 9 take no action here.
        switch (this.kind) {
            default:
                break;
            case 9: {
                // Kind 9 searches the current tab's page asynchronously for the full text; with no
                // open tab nothing happens.
                final TabController currentTab = ((BrowserActivity) this.target).currentTab;
                if (currentTab != null) {
                    ((NinjaWebView) currentTab).findAllAsync(desc.toString());
                    break;
                }
                break;
            }
            case 8: {
                // Kind 8 takes the query from the search field itself rather than from desc and
                // filters with SearchFilter mode 0, but only once the adapter has been set.
                final String query = ((ContactsActivity) this.target).binding.editSearch.getText().toString();
                final ContactAdapter contactAdapter = ((ContactsActivity) this.target).adapter;
                if (contactAdapter != null) {
                    new SearchFilter(contactAdapter, 0).filter(query);
                    break;
                }
                break;
            }
            case 7: {
                // Kind 7 keeps contacts whose lower-cased name contains the lower-cased query,
                // e.g. "jo" matches "John" and "MAJOR" but never a null name; an empty query
                // copies every contact back.
                final String query = ((AddContactsActivity) this.target).binding.editSearch.getText().toString();
                // Building the result separately lets filteredContacts be cleared and refilled in
                // one step before a single notifyDataSetChanged.
                final ArrayList<Contact> list = new ArrayList<Contact>();
                final ArrayList contacts = ((AddContactsActivity) this.target).contacts;
                if (!query.isEmpty()) {
                    final String lowerQuery = query.toLowerCase();
                    final int size = contacts.size();
                    for (int i = 0; i < size; i++) {
                        // Elements are cast to ContactModel, so contacts may hold only that type.
                        final Contact contact = (ContactModel) contacts.get(i);
                        if (contact.getName() != null && contact.getName().toLowerCase().contains(lowerQuery)) {
                            list.add(contact);
                        }
                    }
                } else {
                    list.addAll(contacts);
                }
                ((AddContactsActivity) this.target).filteredContacts.clear();
                ((AddContactsActivity) this.target).filteredContacts.addAll(list);
                ((AddContactsActivity) this.target).adapter.notifyDataSetChanged();
                break;
            }
            case 6:
                break;
            // Kind 5 puts the answer field back on the shape_edt background after any edit.
            case 5: {
                ((RetrievePasswordActivity) this.target).binding.editAnswer.setBackgroundResource(R.drawable.shape_edt);
                break;
            }
            case 4: {
                // Kind 4 hands the completed text to validateInput on every edit.
                final int mode = QuestionResetActivity.mode;
                ((QuestionResetActivity) this.target).validateInput();
                break;
            }
            case 3: {
                // Kind 3 searches the app list through SearchFilter mode 3 once its adapter
                // exists.
                final String query = ((ApplicationLockActivity) this.target).binding.editSearch.getText().toString();
                final AppLockAdapter appAdapter = ((ApplicationLockActivity) this.target).adapter;
                if (appAdapter != null) {
                    new SearchFilter(appAdapter, 3).filter(query);
                    break;
                }
                break;
            }
        }
    }

    private final void archiveEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void applyEditable(final Editable o) {
    }

    private final void clearEditable(final Editable o) {
    }

    private final void commitEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void deferEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void dispatchEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void flushEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void lockEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void normalizeEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // An unlisted kind passes the text to the target's Filter and then falls through to the
        // return that kinds 9, 8 and 7 share; those three and kinds 3 and 2 do nothing here.
        switch (this.kind) {
            default:
                ((android.widget.Filterable) this.target).getFilter().filter(charSequence);
            case 9:
            case 8:
            case 7: {
                return;
            }
            // Kind 6 shows the running length against 1000, e.g. 250 characters shows "250/1000".
            case 6: {
                ((FeedbackActivity) this.target).binding.textCount.setVisibility(View.VISIBLE);
                ((FeedbackActivity) this.target).binding.textCount.setText((charSequence.length() + "/1000"));
                break;
            }
            // Kind 5 shows the running length against 10, e.g. 7 characters shows "7/10".
            case 5: {
                ((RetrievePasswordActivity) this.target).binding.textCount.setVisibility(View.VISIBLE);
                ((RetrievePasswordActivity) this.target).binding.textCount.setText((charSequence.length() + "/10"));
                return;
            }
            // Kind 4 hides both error views as the user types and shows a length/10 counter;
            // afterTextChanged then calls validateInput.
            case 4: {
                ((QuestionResetActivity) this.target).binding.imageError.setVisibility(View.GONE);
                ((QuestionResetActivity) this.target).binding.textError.setVisibility(View.GONE);
                ((QuestionResetActivity) this.target).binding.textCount.setVisibility(View.VISIBLE);
                ((QuestionResetActivity) this.target).binding.textCount.setText((charSequence.length() + "/10"));
                break;
            }
            case 3:
            case 2: {
                return;
            }
        }
    }

    private final void prepareEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void previewEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void queueEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void replayEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void resolveEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void restoreEditable(final Editable o) {
    }

    private final void revertEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void stageEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void syncEditable(final Editable o) {
    }

    private final void unlockEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void validateEdit(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }
}
