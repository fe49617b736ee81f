/* Stand-in for the search bar library (no registry serves it): a tap on a history row. */
package com.lapism.searchview;

import android.view.View;

public interface j {
    void a(View row, int position);
}
