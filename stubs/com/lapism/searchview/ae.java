/* Stand-in for the search bar library (no registry serves it): a() on close, b() on open. */
package com.lapism.searchview;

public interface ae {
    void a();

    void b();
}
