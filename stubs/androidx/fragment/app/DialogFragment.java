// Stand-in for AndroidX's DialogFragment: a platform android.app.DialogFragment (show, dismiss).
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
