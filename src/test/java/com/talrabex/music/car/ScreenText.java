package com.talrabex.music.car;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import java.util.ArrayList;
import java.util.List;

/** Reads what an activity shows: the texts of its visible views and the navigation destination on top. */
public final class ScreenText {
    private ScreenText() {
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The destination on top and the graph that holds it, as "graph/destination" resource names. */
    public static String destination(Activity activity, int navHostId) {
        NavController nav = Navigation.findNavController(activity, navHostId);
        NavDestination top = nav.getCurrentDestination();
        if (top == null) {
            return "(none)";
        }
        String graph = top.getParent() == null ? "" : name(activity, top.getParent().getId()) + "/";
        return graph + name(activity, top.getId());
    }

    private static String name(Activity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
