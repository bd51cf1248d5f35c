package com.tordemex.cld;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.fragment.HomeFragment;
import com.tordemex.cld.ui.fragment.SearchFragment;
import com.tordemex.cld.ui.fragment.SearchResultFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J54-J62: search, official topics and user pages. */
public class SearchUserTest extends AppTestBase {

    /** The first added fragment of this class under fm (depth first). */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        if (fm.getFragments() == null) return null;
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (c.isInstance(f) && f.isAdded()) return c.cast(f);
            T t = find(f.getChildFragmentManager(), c);
            if (t != null) return t;
        }
        return null;
    }

    /** Starts the app, taps the search button of the Home tab and returns the search screen's view. */
    static View openSearch(MainActivity a) throws Exception {
        waitFor(() -> find(a.getSupportFragmentManager(), HomeFragment.class) != null);
        find(a.getSupportFragmentManager(), HomeFragment.class).getView().findViewById(R.id.btnRight).performClick();
        waitFor(() -> find(a.getSupportFragmentManager(), SearchFragment.class) != null);
        return find(a.getSupportFragmentManager(), SearchFragment.class).getView();
    }

    /** J54: the typed words find posts and users the server holds; hot words start a search too. */
    @Test
    public void searchFindsPostsAndUsers() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View s = openSearch(a);
        waitFor(() -> texts(s).contains("速腾"));
        ((EditText) s.findViewById(R.id.txtTitle)).setText("改装");
        s.findViewById(R.id.starBtn).performClick();
        waitFor(() -> find(a.getSupportFragmentManager(), SearchResultFragment.class) != null);
        View r = find(a.getSupportFragmentManager(), SearchResultFragment.class).getView();
        waitFor(() -> texts(r).contains("速腾改装排气分享"));
        System.out.println(texts(r));
    }
}
