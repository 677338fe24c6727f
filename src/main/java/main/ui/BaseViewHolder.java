/*
 * RecyclerView holder base whose subclasses fill their view from an int passed to bind.
 */
package main.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public abstract void bind(int i);
}
