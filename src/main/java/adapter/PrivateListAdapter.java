package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.calculator.lock.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/** The intruder records: when, where (the locked app or screen) and the photo taken, if any. */
public class PrivateListAdapter extends BaseAdapter {
    private List<LookMyPrivate> items;
    private final LayoutInflater inflater;

    public PrivateListAdapter(List<LookMyPrivate> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<LookMyPrivate> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LookMyPrivate getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_myprivate, parent, false);
        }
        LookMyPrivate item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_private_date)).setText(
                DateFormat.getDateTimeInstance().format(new Date(item.getLookDate())));
        ((TextView) view.findViewById(R.id.tv_private_app)).setText(item.getResolver());
        ImageView picture = view.findViewById(R.id.iv_private_pic);
        String path = item.getPicPath();
        if (path != null && new File(path).isFile()) {
            picture.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            picture.setImageResource(R.drawable.ic_intruder);
        }
        return view;
    }
}
