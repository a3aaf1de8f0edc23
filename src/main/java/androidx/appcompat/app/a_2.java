package androidx.appcompat.app;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;

import app.lock.adapter.ImagePreviewViewHolder;

/**
 * The app's click on the "add image" tile of the feedback screen (ImagePreviewViewHolder 0): opens
 * the image picker, whose result the screen adds to its images (ActionDispatcher.onActivityResult).
 */
public final class a_2 implements View.OnClickListener {
    public final ImagePreviewViewHolder holder;
    public final int position;

    public a_2(ImagePreviewViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FeedbackActivity activity = (FeedbackActivity) holder.presenter.source;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.imageLauncher.launch(intent);
    }
}
