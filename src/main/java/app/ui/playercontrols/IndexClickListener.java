/*
 * Passes the position of a clicked list row to the object that owns the list, with kind choosing
 * how. Kind 0 works on a media3 ui adapter and always ends by dismissing y. Any other kind treats
 * the target as a FormModel and hands the position to its onItemClick callback.
 */
package app.ui.playercontrols;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import syvera.view.FormModel;
import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {

    public final int kind;
    public final int position;

    public final Object target;

    public IndexClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.media3.ui.c_2.e_2 optionAdapter = (androidx.media3.ui.c_2.e_2) this.target;
                int selectedPosition = this.position;
                // When the clicked position equals f, the call to c_2.b is skipped, but y is
                // dismissed either way. For example, position 2 with f equal to 2 only dismisses.
                if (selectedPosition != optionAdapter.f) {
                    androidx.media3.ui.c_2.b(optionAdapter.this$0, optionAdapter.e[selectedPosition]);
                }
                optionAdapter.this$0.y.dismiss();
                return;
            default:
                FormModel formModel = (FormModel) this.target;
                int clickedPosition = this.position;
                int holderDefaultValue = FormModel.Holder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(formModel, "this$0");
                formModel.onItemClick.invoke(Integer.valueOf(clickedPosition));
                return;
        }
    }
}
