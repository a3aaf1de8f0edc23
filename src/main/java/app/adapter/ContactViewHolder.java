package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.model.ContactModel;

/** A row of the contact list: a section title or a contact. */
public abstract class ContactViewHolder extends RecyclerView.ViewHolder {
    public ContactViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(ContactModel contact);
}
