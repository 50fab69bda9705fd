package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view of a bound layout by id.
 */
public class ViewFinder {

    /**
     * Returns the view with the given id among the root's descendants, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
