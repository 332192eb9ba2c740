// Stand-in for AndroidX's Fragment (shrunk name b.k.a.i): a platform android.app.Fragment whose
// lifecycle calls reach the shrunk hooks the app's fragments override, plus its accessors.
package b.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {

    /** Creates the fragment's view (none by default). */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Resumed. */
    public void C() {
    }

    /** Paused. */
    public void B() {
    }

    /** Stopped. */
    public void E() {
    }

    /** Destroyed. */
    public void x() {
    }

    /** A result of an activity started with a(Intent, int). */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** The host activity. */
    public Activity g() {
        return getActivity();
    }

    /** The host context. */
    public Context k() {
        return getContext();
    }

    /** The host's resources. */
    public Resources r() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    @Override
    public void onPause() {
        super.onPause();
        B();
    }

    @Override
    public void onStop() {
        super.onStop();
        E();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        x();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        a(requestCode, resultCode, data);
    }
}
