package com.dratetec.usecase.life.discovery;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.MyTabCase;

import org.robolectric.Robolectric;

/** The 部落 tab's screens, opened as their callers open them. */
public abstract class TribeCase extends MyTabCase {

    /** Fails unless every text is shown under root, in its views or in the rows its lists' adapters give. */
    protected static void assertShows(android.view.View root, String... shown) {
        java.util.List<String> all = new java.util.ArrayList<>();
        rows(root, all);
        for (String s : shown) {
            if (!all.contains(s)) {
                throw new AssertionError(s + " not in " + all);
            }
        }
    }

    private static void rows(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) {
            android.widget.Adapter a = ((android.widget.AdapterView<?>) v).getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                rows(a.getView(i, null, (android.view.ViewGroup) v), out);
            }
        } else if (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) v;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                android.support.v7.widget.RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(h, i);
                rows(h.itemView, out);
            }
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                rows(g.getChildAt(i), out);
            }
        }
    }

    /** The tribe home's own view of id (the other tabs and the rows hold views of the same ids). */
    protected static android.view.View onTribe(MainActivity main, int id) {
        android.view.ViewGroup home = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.bein_fragment_tribe_scroll_view)).getChildAt(0);
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i).getId() == id) {
                return home.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id + " on the tribe home");
    }

    /** Picks an image in the picker that the screen opened, and waits until the picker hands it back. */
    protected void pickCover(android.app.Activity screen) throws Exception {
        java.io.File picked = new java.io.File(screen.getCacheDir(), "picked");
        int before = picked.exists() ? picked.list().length : 0;
        pickImage(screen);
        waitFor(() -> picked.exists() && picked.list().length > before);
        idle();
    }

    /** The launcher, on its 部落 tab. */
    protected MainActivity openTribeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(2).performClick();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        return main;
    }
}
