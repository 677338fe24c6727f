/*
 * List adapter that shows an array of strings, setting each row's text on a Label. Rows are
 * inflated from the given layout by an inflater bound to a themed context. A row view is reused
 * whenever the list passes one in.
 */
package reminders.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.theme2.ThemeHelper;

import com.philips.platform.uid.view.widget.Label;

public class LabelArrayAdapter extends ArrayAdapter<String> {
    public LayoutInflater inflater;
    public final int layoutRes;

    public LabelArrayAdapter(Context con, int layout, String[] dataArray) {
        super(con, layout, dataArray);
        this.layoutRes = layout;
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflater is cloned into the wrapped context, so inflated rows take their styling
        // from that theme rather than from con.
        inflater = inflater.cloneInContext(ThemeHelper.wrapWithUltraLightTheme(con));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root view must be a Label, since it is cast without a check.
            // attachToRoot is false because the list attaches the row itself.
            convertView = inflater.inflate(layoutRes, parent, false);
        }

        String current = getItem(position);

        ((Label) convertView).setText(current);
        return convertView;
    }

}
