/*
 * Abstract binding for a card layout that keeps the card view and its text view; the constructor
 * also receives an image view but stores only the card and text references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView textView;

    public MaterialCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView2, ImageView imageView, TextView editTextWebServer) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView2;
        this.textView = editTextWebServer;
    }
}
