/* Stand-in for the search bar library (no registry serves it): the navigation icon's listener. */
package com.lapism.searchview;

public interface ad {
    void a();
}
