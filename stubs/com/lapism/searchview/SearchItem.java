/* Stand-in for the search bar library (no registry serves it): one search history entry. */
package com.lapism.searchview;

public class SearchItem {
    final String text;

    public SearchItem(String text) {
        this.text = text;
    }
}
