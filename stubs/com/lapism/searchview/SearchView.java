/*
 * Stand-in for the search bar library (no registry serves it): a navigation button, a text field
 * that submits on its enter or search action, and, while the field has the focus, the rows of the
 * search history, each a tap away from the history listener.
 */
package com.lapism.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchView extends LinearLayout
        implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    public final Button navigation;
    public final EditText field;
    public final LinearLayout rows;
    u history;
    ad navigationListener;
    af queryListener;
    ae openCloseListener;
    j historyClickListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Takes the focus itself, so the field opens only when the user picks it.
        setFocusableInTouchMode(true);
        LinearLayout bar = new LinearLayout(context);
        navigation = new Button(context);
        navigation.setText("menu");
        navigation.setOnClickListener(this);
        bar.addView(navigation);
        field = new EditText(context);
        field.setHint("search");
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener(this);
        field.setOnFocusChangeListener(this);
        bar.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        rows.setVisibility(GONE);
        addView(rows);
    }

    public void setHistory(u history) {
        this.history = history;
    }

    public void setNavigationListener(ad listener) {
        navigationListener = listener;
    }

    public void setQueryListener(af listener) {
        queryListener = listener;
    }

    public void setOpenCloseListener(ae listener) {
        openCloseListener = listener;
    }

    public void setHistoryClickListener(j listener) {
        historyClickListener = listener;
    }

    /** Closes the search: the field gives up the focus and the history hides. */
    public void b(boolean animate) {
        requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == navigation) {
            navigationListener.a();
        } else if (historyClickListener != null) {
            historyClickListener.a(v, rows.indexOfChild(v));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        queryListener.b(field.getText().toString());
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        rows.removeAllViews();
        if (hasFocus && history != null) {
            for (SearchItem item : history.items) {
                TextView row = new TextView(getContext());
                row.setId(R.id.textView_item_text);
                row.setText(item.text);
                row.setPadding(24, 24, 24, 24);
                row.setOnClickListener(this);
                rows.addView(row);
            }
        }
        rows.setVisibility(hasFocus ? VISIBLE : GONE);
        if (openCloseListener != null) {
            if (hasFocus) {
                openCloseListener.b();
            } else {
                openCloseListener.a();
            }
        }
    }
}
