/*
 * On click, builds and shows a dialog from R.layout.dialog_filter, then fills its three spinners:
 * one for type, two for minimum and maximum capture rate. In each spinner position 0 is a prompt
 * label, not a value. The ok button then gets a FilterApplyListener holding the spinners and the
 * dialog.
 */
package apps.svenmobile.godex;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

class FilterDialogListener implements View.OnClickListener{
    final CatchedActivity activity;
    FilterDialogListener(CatchedActivity activity) {this.activity=activity;}

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle("filter pokemons")
                .setView(R.layout.dialog_filter);
        // show() comes before the findViewById calls because the dialog's layout is only installed
        // when the dialog is created, which show() triggers; before that the lookups find no
        // views.
        AlertDialog filterDialog = builder.create();
        filterDialog.show();

        //populate the spinners
        final Spinner filterType = (Spinner) filterDialog.findViewById(R.id.filterType);
        List<String> types = new ArrayList<String>();
        // After the prompt at position 0, the 18 type names sit at positions 1 to 18.
        types.add("Filter by type"); types.add("Normal");
        types.add("Fire"); types.add("Water");
        types.add("Electric"); types.add("Grass");
        types.add("Ice"); types.add("Fighting");
        types.add("Poison"); types.add("Ground");
        types.add("Flying"); types.add("Psychic");
        types.add("Bug"); types.add("Rock");
        types.add("Ghost"); types.add("Dragon");
        types.add("Dark"); types.add("Steel");
        types.add("Fairy");
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, types);
        // The closed spinner uses the platform's simple_spinner_item layout, while the open
        // drop-down list uses the app's own spinner_item layout.
        typeAdapter.setDropDownViewResource(R.layout.spinner_item);
        filterType.setAdapter(typeAdapter);

        final Spinner filterRateMin = (Spinner) filterDialog.findViewById(R.id.filterRateMin);
        List<String> ratesMin = new ArrayList<String>();
        // Rates run 0 to 100 in steps of 10 after the prompt, so position n (n >= 1) holds (n - 1)
        // * 10; e.g. position 4 is "30".
        ratesMin.add("min capture rate"); ratesMin.add("0");
        ratesMin.add("10"); ratesMin.add("20");
        ratesMin.add("30"); ratesMin.add("40");
        ratesMin.add("50"); ratesMin.add("60");
        ratesMin.add("70"); ratesMin.add("80");
        ratesMin.add("90"); ratesMin.add("100");
        ArrayAdapter<String> rateAdapterMin = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, ratesMin);
        rateAdapterMin.setDropDownViewResource(R.layout.spinner_item);
        filterRateMin.setAdapter(rateAdapterMin);

        final Spinner filterRateMax = (Spinner) filterDialog.findViewById(R.id.filterRateMax);
        List<String> ratesMax = new ArrayList<String>();
        // Same eleven values as the minimum list, so equal positions in both spinners name the
        // same rate.
        ratesMax.add("max capture rate"); ratesMax.add("0");
        ratesMax.add("10"); ratesMax.add("20");
        ratesMax.add("30"); ratesMax.add("40");
        ratesMax.add("50"); ratesMax.add("60");
        ratesMax.add("70"); ratesMax.add("80");
        ratesMax.add("90"); ratesMax.add("100");
        ArrayAdapter<String> rateAdapterMax = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, ratesMax);
        rateAdapterMax.setDropDownViewResource(R.layout.spinner_item);
        filterRateMax.setAdapter(rateAdapterMax);

        //add onclicklistener to the ok button in the dialog
        Button okButton = (Button) filterDialog.findViewById(R.id.startFilter);
        // Passing the spinners themselves, not their current selections, lets the listener read
        // choices made after this point.
        okButton.setOnClickListener(new FilterApplyListener(this, filterType, filterRateMin, filterRateMax, filterDialog));
    }
}
