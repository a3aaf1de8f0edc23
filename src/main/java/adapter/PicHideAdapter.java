package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.files.entity.HideImageExt;
import com.elrelin.calculator.lock.R;

import adapters.BaseHideAdapter;

/** The hidden photos' grid: photo groups, then hidden photos (HideImageExt), in square cells. */
public class PicHideAdapter extends BaseHideAdapter {
    /** Width of a grid column in pixels (BGridView.measureColumns). */
    private final int columnWidth;

    public PicHideAdapter(Context context, HideListener listener, int columnWidth) {
        super(context, listener);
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
    protected long getGroupId(Object group) {
        return ((GroupImage) group).getId();
    }

    @Override
    protected String getGroupName(Object group) {
        return ((GroupImage) group).getName();
    }

    @Override
    protected void bindItem(ImageView icon, TextView name, Object item) {
        HideImageExt image = (HideImageExt) item;
        name.setText(image.getDisplayName());
        Glide.with(context).load(image.getNewPathUrl()).into(icon);
    }
}
