/*
 * Holds the topic titles for the list and rebuilds the shown rows from a saved copy on every
 * search, so a shorter query brings back titles that an earlier query removed.
 */
package in.velrito.java;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This adapter shows one topic title a row and narrows the rows to the titles that match a search.
 */
public class ListViewAdapter extends ArrayAdapter<String> {
    /**
     * The full list in its first order, so a later query can widen the rows again.
     */
    private final List<String> arrayList;

    public ListViewAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // clear() below empties the list the adapter shows, so this separate copy is what keeps
        // every title.
        arrayList = new ArrayList<>(objects);
    }

    /**
     * Keeps the titles that contain the text, case ignored. An empty text shows every title.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        // Stops each add from notifying the list on its own, so the rebuilt rows are announced
        // once, at the end.
        setNotifyOnChange(false);
        clear();
        for (String title : arrayList) {
            if (title.toLowerCase(Locale.getDefault()).contains(text)) {
                add(title);
            }
        }
        // One notice here covers the clear and all the adds.
        notifyDataSetChanged();
    }
}
