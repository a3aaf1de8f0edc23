package purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a purchase screen's feature rows, each an icon and a text. The screens hand their rows in
 * as a plain list; every element must be a FeatureItem.
 */
public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.Holder> {
    private List<?> data = new ArrayList<>();

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> items) {
        data = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bl_item_feature, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeatureItem item = (FeatureItem) data.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.text.setText(item.textRes);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** One feature row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivFeatureIcon);
            text = itemView.findViewById(R.id.tvFeatureText);
        }
    }
}
