/* Stand-in for the search bar library (no registry serves it): a screen's search history, newest first. */
package com.lapism.searchview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class u {
    final List<SearchItem> items = new ArrayList<>();

    public u(Context context) {
    }

    public void a(SearchItem item) {
        items.add(0, item);
    }
}
