package listener;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elrelin.caculator.lock.model.ItemIcon;
import com.elrelin.calculator.lock.R;

import java.util.List;

import app.adapter.PhoneTypeMenuListener;
import app.adapter.PhoneViewHolder;
import app.lock.adapter.AlbumViewHolder;

/**
 * A tap on a row part. Kinds 3 and 4: a phone row's type label opens the phone-type menu
 * (PhoneViewHolder). Kind 6: a launcher icon of the icon sheet becomes the selected one
 * (AlbumViewHolder).
 */
public class IconClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object holder;

    public IconClickListener(int position, int kind, Object holder) {
        this.position = position;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            AlbumViewHolder iconHolder = (AlbumViewHolder) holder;
            List items = iconHolder.presenter.items;
            for (int i = 0; i < items.size(); i++) {
                ((ItemIcon) items.get(i)).setSelect(i == position);
            }
            iconHolder.presenter.notifyDataSetChanged();
            return;
        }
        PhoneViewHolder phoneHolder = (PhoneViewHolder) holder;
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.getMenuInflater().inflate(R.menu.menu_type_phone, menu.getMenu());
        menu.setOnMenuItemClickListener(new PhoneTypeMenuListener(phoneHolder.adapter, (TextView) view, position, view));
        menu.show();
    }
}
