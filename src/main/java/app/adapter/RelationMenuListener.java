/*
 * Fills the relation field of the create-contact screen from a popup menu. The three preset items
 * write a fixed string, block typing and hide the keyboard. The custom item empties the field,
 * makes it typeable, focuses it and shows the keyboard.
 */
package app.adapter;

import android.text.InputType;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.calculator.lock.R;

import finder.ViewFinder;

public final class RelationMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CreateNewContactActivity activity;

    public RelationMenuListener(CreateNewContactActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        CreateNewContactActivity activity2 = this.activity;
        activity2.getClass();
        switch (item.getItemId()) {
            case R.id.custom:
                activity2.binding.edtRelation.getText().clear();
                activity2.binding.edtRelation.setHint(R.string.relation);
                // TYPE_CLASS_TEXT turns typing back on after a preset choice has switched it off.
                activity2.binding.edtRelation.setInputType(InputType.TYPE_CLASS_TEXT);
                activity2.binding.edtRelation.requestFocus();
                ViewFinder.showKeyboard(activity2);
                break;
            case R.id.family:
                activity2.binding.edtRelation.setText(R.string.family);
                // TYPE_NULL stops the keyboard from editing the preset text, and the hide call
                // closes any keyboard that is already open.
                activity2.binding.edtRelation.setInputType(InputType.TYPE_NULL);
                ViewFinder.hideKeyboard(activity2, activity2.binding.edtRelation);
                break;
            case R.id.friend:
                activity2.binding.edtRelation.setText(R.string.friend);
                activity2.binding.edtRelation.setInputType(InputType.TYPE_NULL);
                ViewFinder.hideKeyboard(activity2, activity2.binding.edtRelation);
                break;
            case R.id.official:
                activity2.binding.edtRelation.setText(R.string.official);
                activity2.binding.edtRelation.setInputType(InputType.TYPE_NULL);
                ViewFinder.hideKeyboard(activity2, activity2.binding.edtRelation);
                break;
        }
        // Returning false marks the click as not consumed, for every item, including ids not
        // listed here.
        return false;
    }
}
