package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.calculator.lock.R;

import java.util.List;

import adapters.BasePreViewAdapter;

/** The device's photos (ImageModelExt) to pick from, in square cells. */
public class PicPreviewAdapter extends BasePreViewAdapter {
    /** Width of a grid column in pixels (BGridView.measureColumns). */
    private final int columnWidth;

    public PicPreviewAdapter(Context context, SelectListener listener, List data, int columnWidth) {
        super(context, listener, data);
        this.columnWidth = columnWidth;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_older_cell;
    }

    @Override
    protected void bindView(View view) {
        view.findViewById(R.id.item_older_icon).getLayoutParams().height = columnWidth;
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        ImageModelExt image = (ImageModelExt) item;
        name.setText(image.getDisplayName());
        Glide.with(context).load(image.getPath()).into(icon);
    }
}
