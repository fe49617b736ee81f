/* Stand-in for the search bar library (no registry serves it): a() on a text change, b() on submit. */
package com.lapism.searchview;

public interface af {
    boolean a(String query);

    boolean b(String query);
}
