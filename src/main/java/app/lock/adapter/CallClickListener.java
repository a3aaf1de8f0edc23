/*
 * Handles a tap on one entry of a phone-account list. It takes the activity and the number from
 * the adapter's ContactSource and places a call through the account at the clicked position.
 */
package app.lock.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import app.adapter.MultiTypeAdapter;
import dialogs.ContactSource;

import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;

public final class CallClickListener implements View.OnClickListener {

    public final MultiTypeAdapter presenter;
    public final SettingsViewHolder holder;
    public final int position;

    public CallClickListener(MultiTypeAdapter presenter, SettingsViewHolder holder, int position) {
        this.presenter = presenter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ContactSource contactSource = (ContactSource) this.presenter.source;
        this.holder.itemView.getContext();


        // The pair's b value is cast to the DetailContactActivity and its c value supplies the
        // number dialled. When the pair is null the tap does nothing.
        androidx.fragment.app.d_2 res = contactSource.pair;

        if (res != null) {
            DetailContactActivity detailContactActivity = (DetailContactActivity)res.b;
            detailContactActivity.getClass();
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + (String)res.c));
            // position indexes phoneAccounts directly, so the rows must be in the same order as
            // that list.
            intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", (Parcelable)detailContactActivity.phoneAccounts.get(position));
            // If no activity resolves the CALL intent, a chooser wrapping the same intent is
            // started instead.
            if (intent.resolveActivity(detailContactActivity.getPackageManager()) != null) {
                detailContactActivity.startActivity(intent);
            } else {
                detailContactActivity.startActivity(Intent.createChooser(intent,null));
            }

        }
    }
}
