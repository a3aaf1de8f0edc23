/*
 * RecyclerView row holder rooted at the binding's primary view cast to CardView, keeping the
 * binding for later use.
 */
package app.video2;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.views.AppBinder;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final AppBinder binding;

    public CardHolder(AppBinder appBinder) {
        super((CardView) appBinder.primary);
        this.binding = appBinder;
    }
}
