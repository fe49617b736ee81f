/*
 * Stores caught pokemon in a local SQLite database named "pokemons" with one table, catched. Rows
 * are added by id, looked up and removed by exact name, and read back as Pokemon objects. Every
 * column except the integer _id is TEXT, so capture rate and types come back as the strings they
 * were saved as.
 */
package apps.svenmobile.godex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class PokemonDatabase extends SQLiteOpenHelper {
    Context context;

    public PokemonDatabase(Context context) {
        // Version 1 with the default cursor factory; raising the number makes SQLiteOpenHelper
        // call onUpgrade on existing installs.
        super(context, "pokemons", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE catched(_id INTEGER PRIMARY KEY, name TEXT, capture_rate TEXT, type TEXT, type2 TEXT, img TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every saved catch and then recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS catched");
        onCreate(db);
    }

    public void addCatchedPokemon(String id, String name, String captureRate, String type, String type2, String imgUrl) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("name", name);
        values.put("capture_rate", captureRate);
        values.put("type", type);
        values.put("type2", type2);
        values.put("img", imgUrl);
        // A repeated _id makes insert return -1 instead of throwing, and the method still goes on
        // to close the database and show the toast.
        db.insert("catched", null, values);
        db.close();
        Toast.makeText(context, "captured successfully", Toast.LENGTH_SHORT).show();
    }

    public boolean isCatchedByName(String name) {
        // String.valueOf turns a null name into the text "null", so the query never binds a null
        // argument.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM catched WHERE name =?", new String[]{String.valueOf(name)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public void removeCatchedByName(String name) {
        // Removes every row whose name matches exactly, letter case included.
        getWritableDatabase().delete("catched", "name =? ", new String[]{name});
    }

    /**
     * Returns the caught Pokemon. An empty table gives an empty list.
     */
    public List<Pokemon> getCatchedPokemons() {
        List<Pokemon> pokemonList = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM catched", null);
        if (cursor.moveToFirst()) {
            do {
                Pokemon pokemon = new Pokemon();
                // Columns are found by name, so the order SELECT * returns them in does not
                // matter; a NULL type2 comes back as null.
                pokemon.setId(cursor.getString(cursor.getColumnIndex("_id")));
                pokemon.setName(cursor.getString(cursor.getColumnIndex("name")));
                pokemon.setCaptureRate(cursor.getString(cursor.getColumnIndex("capture_rate")));
                pokemon.setType(cursor.getString(cursor.getColumnIndex("type")));
                pokemon.setType2(cursor.getString(cursor.getColumnIndex("type2")));
                pokemon.setImgUrl(cursor.getString(cursor.getColumnIndex("img")));
                pokemonList.add(pokemon);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pokemonList;
    }
}
