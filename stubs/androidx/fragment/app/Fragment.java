// Stand-in for AndroidX's Fragment: a platform android.app.Fragment, whose lifecycle hooks
// (onCreateView, onResume, onPause, onStop, onDestroy, onActivityResult) and accessors
// (getActivity, getContext, getResources, startActivity, startActivityForResult) the app's
// fragments use as they are.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
