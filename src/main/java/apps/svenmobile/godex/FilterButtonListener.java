/*
 * Builds the filter dialog on demand. Each click creates and shows a new AlertDialog from
 * dialog_filter and fills its type, minimum-rate and maximum-rate spinners. It then attaches
 * FilterApplyListener2 to the startFilter button, passing those spinners and the dialog.
 */
package apps.svenmobile.godex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

class FilterButtonListener implements View.OnClickListener {
    final MainActivity activity;

    FilterButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog builderDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert).setTitle("filter pokemons").setView(R.layout.dialog_filter).create();
        // Shown before the lookups below, since an AlertDialog inflates the view given to setView
        // only when it is shown; before that, findViewById returns null.
        builderDialog.show();
        Spinner spinner = (Spinner) builderDialog.findViewById(R.id.filterType);
        List<String> typeList = new ArrayList<>();
        // Position 0 holds the prompt text, so the 18 type names sit at positions 1 to 18.
        typeList.add("Filter by type");
        typeList.add("Normal");
        typeList.add("Fire");
        typeList.add("Water");
        typeList.add("Electric");
        typeList.add("Grass");
        typeList.add("Ice");
        typeList.add("Fighting");
        typeList.add("Poison");
        typeList.add("Ground");
        typeList.add("Flying");
        typeList.add("Psychic");
        typeList.add("Bug");
        typeList.add("Rock");
        typeList.add("Ghost");
        typeList.add("Dragon");
        typeList.add("Dark");
        typeList.add("Steel");
        typeList.add("Fairy");
        ArrayAdapter<String> typeSpinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, typeList);
        // The closed spinner uses the platform item layout, while the opened list uses the app's
        // spinner_item layout.
        typeSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(typeSpinnerAdapter);
        Spinner spinner2 = (Spinner) builderDialog.findViewById(R.id.filterRateMin);
        List<String> list1 = new ArrayList<>();
        list1.add("min capture rate");
        // Rate options run from 0 to 100 in steps of 10 at positions 1 to 11, written as plain
        // digit strings that Integer.valueOf can parse.
        list1.add("0");
        list1.add("10");
        list1.add("20");
        list1.add("30");
        list1.add("40");
        list1.add("50");
        list1.add("60");
        list1.add("70");
        list1.add("80");
        list1.add("90");
        list1.add("100");
        ArrayAdapter<String> minRateSpinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list1);
        minRateSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner2.setAdapter(minRateSpinnerAdapter);
        Spinner spinner3 = (Spinner) builderDialog.findViewById(R.id.filterRateMax);
        List<String> list = new ArrayList<>();
        // The same eleven values as the minimum list, so any pair can be chosen, including a
        // minimum above the maximum.
        list.add("max capture rate");
        list.add("0");
        list.add("10");
        list.add("20");
        list.add("30");
        list.add("40");
        list.add("50");
        list.add("60");
        list.add("70");
        list.add("80");
        list.add("90");
        list.add("100");
        ArrayAdapter<String> maxRateSpinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
        maxRateSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner3.setAdapter(maxRateSpinnerAdapter);
        // The listener gets the three spinners and the dialog itself, so it can read the
        // selections and reach the dialog.
        builderDialog.findViewById(R.id.startFilter).setOnClickListener(new FilterApplyListener2(this, spinner, spinner2, spinner3, builderDialog));
    }
}
