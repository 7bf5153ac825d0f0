/*
 * Stand-in for the shrunk support-library name android.support.v4.a.j: a thin adapter that hands
 * on to android.support.v4.app.Fragment from support-v4 19.1.0.
 */
package android.support.v4.a;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    /** onCreate hook. */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView hook. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onSaveInstanceState hook. */
    public void e(Bundle outState) {
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Resources h() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
